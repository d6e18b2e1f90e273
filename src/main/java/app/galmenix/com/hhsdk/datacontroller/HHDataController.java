package app.galmenix.com.hhsdk.datacontroller;

import android.content.Context;

import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestQueue;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Base of the screens' data controllers: sends a config and keeps the reply's data in mData.
 */
public class HHDataController<T> {
    protected Context mContext;
    /**
     * Holds the data of the last successful reply. A failure leaves the earlier value in place.
     */
    public T mData;

    public HHDataController(Context context) {
        mContext = context;
    }

    /**
     * The listener may be null when the result does not matter.
     */
    protected void request(HHRequestConfig config, HHDataControllerListener listener) {
        // T is the type named by config.parserJsonType. mData is set before the listener hears of
        // success.
        addRequest(new HHGsonRequest<T>(config, data -> {
            mData = data;
            if (listener != null) listener.onResult(true, null);
        }, createErrorListener(listener)));
    }

    protected void addRequest(Request<?> request) {
        // One queue for the whole app, built on the application context whatever context is
        // passed.
        HHRequestQueue.getApplactionQueue(mContext).add(request);
    }

    protected Response.ErrorListener createErrorListener(HHDataControllerListener listener) {
        return error -> {
            // The listener gets a text fit to show, never the VolleyError itself.
            if (listener != null) listener.onResult(false, HHNetErrorHelper.getMessage(error));
        };
    }
}
