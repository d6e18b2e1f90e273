package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;

/**
 * A file sent in an order's messages: its name and size in kilobytes.
 */
public class HHFileModel implements Serializable {
    public String name;
    public long size;

    public String getName() {
        return name;
    }

    /**
     * A size of 0 or less hides the size text.
     */
    public boolean showFileSize() {
        return size > 0;
    }

    /**
     * 2048 KB shows as 2.0MB, 512 KB as 512KB.
     */
    public String fileSize() {
        // Exactly 1024 KB already shows as 1.0MB; the decimal mark follows the device's default
        // locale.
        return size >= 1024 ? String.format("%.1fMB", size / 1024f) : size + "KB";
    }
}
