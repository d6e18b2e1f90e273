package pacs.app.galmenix.com.media.voice.cache;

import android.content.Context;

import java.io.File;

import app.galmenix.com.hhsdk.utils.HHDirUtils;

/**
 * Where voice messages are kept once downloaded.
 */
public class HHVoiceCache {
    private static File sDir;

    /**
     * The folder is known from the start, so clearing finds voices of earlier runs too.
     */
    public static void init(Context context) {
        sDir = new File(HHDirUtils.getCacheDir(context, "voice"));
    }

    /**
     * init runs on every call, so the folder is known before first use. The name is the URL hash
     * in hex, e.g. a hash of 255 gives "ff".
     */
    public static File getCacheFile(Context context, String url) {
        init(context);
        return new File(sDir, Integer.toHexString(url.hashCode()));
    }

    public static void clearCache() {
        // Before any init there is no folder. listFiles gives null when the folder is missing.
        File[] files = sDir == null ? null : sDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
