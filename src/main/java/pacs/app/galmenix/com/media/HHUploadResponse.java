package pacs.app.galmenix.com.media;

import java.io.Serializable;

/**
 * The server's answer to an upload: the key the file is kept under, and the local path it came from.
 */
public class HHUploadResponse implements Serializable {
    public String file_key;
    /**
     * The server does not send this; HHUploader fills it so listeners can tell which file
     * finished.
     */
    public String path;
}
