package pacs.app.galmenix.com.media;

/**
 * What HHUploader tells about each file it uploads; called on the main thread.
 */
public interface HHUploadListener {
    void onSuccess(HHUploadResponse response);

    /**
     * path is the local file that failed. error is never empty, because HHUploader falls back to a
     * default text.
     */
    void onFail(String error, String path);

    void onProgress(int progress, String path);
}
