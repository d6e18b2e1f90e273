package app.galmenix.com.hhsdk.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Where the app hears of replies that concern the whole application, such as a session the server
 * no longer accepts (401).
 */
public class HHNetApplactionConfig {
    public interface HHNetErrorListener {
        void onError(int code, String message);
    }

    /**
     * Holds one listener only; a later setErrorListener replaces the earlier one.
     */
    private static HHNetErrorListener sListener;

    public static void setErrorListener(HHNetErrorListener listener) {
        sListener = listener;
    }

    /**
     * Replies are parsed off the main thread; the listener hears on the main thread.
     */
    public static void notifyError(int code, String message) {
        // Read once, so the null check and the posted call use the same listener even if it is
        // replaced meanwhile.
        final HHNetErrorListener listener = sListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(code, message));
        }
    }

    /**
     * Drops the requests still waiting, which were made for the old session.
     */
    public static void clear() {
        HHRequestQueue.cancelAll();
    }
}
