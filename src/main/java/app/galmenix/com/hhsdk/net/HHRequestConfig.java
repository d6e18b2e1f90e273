package app.galmenix.com.hhsdk.net;

import android.net.Uri;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One server call: its path, method, body and the type its reply is parsed into. The logged-in
 * session goes with every call as the query parameters session_id and doctor_id; a GET sends its
 * parameters in the query too.
 */
public abstract class HHRequestConfig {
    public Map<String, ?> mBody;
    public byte[] mBodyByte;

    public HHRequestConfig() {
    }

    /**
     * The map is stored as given, so changes made before sending appear in the request.
     */
    public HHRequestConfig(Map<String, ?> body) {
        mBody = body;
    }

    public abstract String serverApiPath();

    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    public int requestMethod() {
        return Request.Method.POST;
    }

    public String getRequestUrl() {
        Uri.Builder builder = Uri.parse(HHConfig.getServer() + serverApiPath()).buildUpon();
        String session = HHAccountCache.getSessionId();
        // Before login there is no session, and neither id is sent.
        if (!TextUtils.isEmpty(session)) {
            builder.appendQueryParameter("session_id", session);
            builder.appendQueryParameter("doctor_id", HHAccountCache.getLoginId());
        }
        if (requestMethod() == Request.Method.GET && mBody != null) {
            for (Map.Entry<String, ?> entry : mBody.entrySet()) {
                // Values become text through String.valueOf, so a null value is sent as "null".
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }

    public String getOriginalHost() {
        // Host only, without scheme or port: "localhost" for the default server.
        return Uri.parse(HHConfig.getServer()).getHost();
    }

    public boolean useHttpDNS() {
        return false;
    }
}
