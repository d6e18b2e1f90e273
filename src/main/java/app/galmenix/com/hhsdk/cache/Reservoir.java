package app.galmenix.com.hhsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Small object store: objects are kept as JSON and written to disk in the background.
 */
public class Reservoir {
    private static final String NAME = "hh_reservoir";
    private static SharedPreferences sStore;

    public interface Callback {
        void onComplete(Exception e);
    }

    /**
     * Must run first, because the other methods use sStore without a null check.
     */
    public static void init(Context context) {
        sStore = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putAsync(String key, Object object, Callback callback) {
        sStore.edit().putString(key, new Gson().toJson(object)).apply();
        // The callback runs at once with null, after the in-memory change; the disk write is still
        // queued.
        if (callback != null) callback.onComplete(null);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static <T> T get(String key, Class<T> classOfT) {
        String json = sStore.getString(key, null);
        // Gson rebuilds the object from JSON, so each call returns a new instance.
        return json == null ? null : new Gson().fromJson(json, classOfT);
    }

    public static void deleteAsync(String key, Callback callback) {
        sStore.edit().remove(key).apply();
        if (callback != null) callback.onComplete(null);
    }
}
