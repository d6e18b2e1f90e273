/*
 * Reads and writes strings in one private preferences file, through a static handle that init or
 * check binds to the application context.
 */
package app.galmenix.com.hhsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file: login and doctor info.
 */
public class HHSharedPreferences {
    private static final String NAME = "hh_sdk";
    private static SharedPreferences sPreferences;

    /**
     * Binds the store to the application; the SDK does this once at start.
     */
    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Binds only when nothing is bound yet; before that, getValue returns null and writes are
     * silently dropped.
     */
    public static void check(Context context) {
        if (sPreferences == null && context != null) {
            sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static String getValue(String key) {
        return sPreferences == null ? null : sPreferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        if (sPreferences != null) {
            // apply writes to disk in the background; later reads in this process already see the
            // value.
            sPreferences.edit().putString(key, value).apply();
        }
    }

    public static void clear() {
        if (sPreferences != null) {
            // Wipes every key in the file, not only the login entries.
            sPreferences.edit().clear().apply();
        }
    }
}
