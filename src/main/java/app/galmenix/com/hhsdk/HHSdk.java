package app.galmenix.com.hhsdk;

import android.app.Application;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.cache.Reservoir;
import app.galmenix.com.hhsdk.config.HHConfig;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * SDK entry: prepares the stores the account and cache classes read, and the log output.
 */
public class HHSdk {
    public static void init(Application application) {
        HHSharedPreferences.init(application);
        Reservoir.init(application);
        // Clearing first means a repeated init replaces the adapter instead of adding a second one
        // that prints every line twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Every priority follows the one build switch.
                return HHConfig.DEBUG;
            }
        });
    }
}
