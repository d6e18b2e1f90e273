/*
 * Builds one Universal Image Loader options object on first use and hands back that same object
 * afterwards.
 */
package pacs.app.galmenix.com.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options shared by the images ImageLoader shows.
 */
public class HImageUtils {
    private static DisplayImageOptions sOptions;

    public static DisplayImageOptions getImageloadOptions() {
        if (sOptions == null) {
            // Caching in memory and on disk avoids reloading. EXIF parameters show rotated photos
            // upright. RGB_565 uses two bytes per pixel instead of four, giving up alpha.
            sOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return sOptions;
    }
}
