package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

/**
 * The envelope of every reply: status 200 carries data, any other status an error message.
 */
public class HHModel<T> {
    public int status;
    public T data;
    public String error_msg;

    /**
     * Keeps the server's message. Only an empty one is replaced by text naming the status, such as
     * 500.
     */
    public void error() {
        if (TextUtils.isEmpty(error_msg)) {
            error_msg = "请求失败(" + status + ")";
        }
    }
}
