/*
 * Sends a one-off request without a data controller: the config is wrapped in an HHGsonRequest and
 * added to the shared queue.
 */
package app.galmenix.com.hhsdk.net;

import android.content.Context;

import com.android.volley.Response;

public class HHNetFetch {
    public static <T> void request(Context context, HHRequestConfig config, Response.Listener<T> listener,
                                   Response.ErrorListener errorListener) {
        HHRequestQueue.getApplactionQueue(context).add(new HHGsonRequest<T>(config, listener, errorListener));
    }
}
