package app.galmenix.com.hhsdk.utils;

import android.content.Context;

import java.io.File;

public class HHDirUtils {
    /**
     * A named folder in the app's cache, made when missing.
     */
    public static String getCacheDir(Context context, String name) {
        // Uses the external cache when it exists, else the internal one; both are removed with the
        // app.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
