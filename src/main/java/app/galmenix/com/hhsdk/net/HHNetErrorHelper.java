package app.galmenix.com.hhsdk.net;

import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The text a failed request shows: the server's message where it sent one.
 */
public class HHNetErrorHelper {
    public static String getMessage(VolleyError error) {
        // The three error types are separate classes, so the order of these checks does not change
        // the result.
        if (error instanceof TimeoutError) return "网络连接超时";
        if (error instanceof NoConnectionError) return "网络连接失败，请检查网络";
        if (error instanceof ParseError) return "数据解析错误";
        // A null error, or one without a message, falls through to the generic "try again later"
        // text.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) return error.getMessage();
        return "请求失败，请稍后再试";
    }
}
