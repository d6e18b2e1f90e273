/*
 * Makes timestamped file paths for new photos and videos in the cache.
 */
package app.galmenix.com.hhsdk.utils;

import android.content.Context;

import java.io.File;

public class HHImageUtils {
    /**
     * A new file path for a photo the camera takes.
     */
    public static String createImagePath(Context context) {
        // The folder is created if missing, in the external cache or else the internal cache. Two
        // calls in the same millisecond return the same path.
        return new File(HHDirUtils.getCacheDir(context, "image"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String createVideoPath(Context context) {
        return new File(HHDirUtils.getCacheDir(context, "video"), System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
