/*
 * Holds the application's single Volley queue, created on first use and shared by HHNetFetch and
 * the data controllers.
 */
package app.galmenix.com.hhsdk.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue of the application.
 */
public class HHRequestQueue {
    private static RequestQueue sQueue;

    public static synchronized RequestQueue getApplactionQueue(Context context) {
        if (sQueue == null) {
            // Uses the application context, so the queue never holds on to an activity.
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    static synchronized void cancelAll() {
        if (sQueue != null) {
            // The filter accepts every request, so all queued and running requests are cancelled.
            sQueue.cancelAll(request -> true);
        }
    }
}
