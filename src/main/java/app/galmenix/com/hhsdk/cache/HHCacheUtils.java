package app.galmenix.com.hhsdk.cache;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class HHCacheUtils {
    /**
     * The folder the image loader keeps its disk cache in (its own, beside Glide's).
     */
    public static File getCacheDirectory(Context context) {
        // Both the cache root and the subfolder are chosen by the image loader's StorageUtils.
        return StorageUtils.getIndividualCacheDirectory(context);
    }
}
