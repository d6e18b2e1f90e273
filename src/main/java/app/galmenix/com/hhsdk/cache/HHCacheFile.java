package app.galmenix.com.hhsdk.cache;

import android.content.Context;

import java.io.File;

import app.galmenix.com.hhsdk.utils.HHDirUtils;

/**
 * The app's cache folders: their size and clearing.
 */
public class HHCacheFile {
    public static String getCacheDir(Context context, String name) {
        return HHDirUtils.getCacheDir(context, name);
    }

    /**
     * Bytes in the folder and all below it; 0 for a missing folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null when the folder cannot be read, and such a folder counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the cache folders, keeping the folders themselves.
     */
    public static void clearAll(Context context) {
        deleteChildren(context.getCacheDir());
        // The external cache may be null when storage is not mounted; deleteChildren skips it
        // then.
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are removed first because File.delete removes only an empty folder.
            deleteChildren(child);
            child.delete();
        }
    }
}
