package pacs.app.galmenix.com.utils;

import android.app.Activity;
import android.os.Handler;

public class Handlers {
    /**
     * A handler on the activity's main thread.
     */
    public static Handler newHandler(Activity activity) {
        // The handler takes the looper, not the activity, so posts run on the main thread.
        return new Handler(activity.getMainLooper());
    }
}
