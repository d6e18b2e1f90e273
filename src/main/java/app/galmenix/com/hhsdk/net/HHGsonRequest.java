/*
 * Wraps one HHRequestConfig as a Volley request whose JSON reply is an envelope with status,
 * error_msg and data. The config supplies the method, URL, body and parse type.
 * parseNetworkResponse unwraps data when the status is 200 and turns any other status into a
 * VolleyError. After the first delivery the request drops its listeners and config.
 */
package app.galmenix.com.hhsdk.net;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHModel;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley adapter for JSON requests that will be parsed into Java objects by
 * Gson.
 */
public class HHGsonRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private Response.Listener<T> mListener;
    private Response.ErrorListener mErrorListener;
    /**
     * Read by getBody, getHeaders and parseNetworkResponse, and set to null once the response is
     * parsed, so nothing may use it after that.
     */
    private HHRequestConfig mConfig;

    public HHGsonRequest(HHRequestConfig config, Response.Listener<T> listener,
                         Response.ErrorListener errorListener) {
        // Volley gets a null error listener; errors reach mErrorListener through the deliverError
        // override instead.
        super(config.requestMethod(), config.getRequestUrl(), null);
        mListener = listener;
        mErrorListener = errorListener;
        mConfig = config;
        if (HHConfig.DEBUG) {
            Logger.e("request url------->" + config.getRequestUrl());
        }
        // With Volley's default backoff multiplier of 1, the first attempt waits 30000 ms and the
        // single retry waits 30000 + 30000 = 60000 ms.
        setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // Prebuilt bytes win over mBody; with neither set there is no body, and a
            // serialization error is logged and also gives no body.
            if (mConfig.mBodyByte != null) {
                return mConfig.mBodyByte;
            } else {
                if (mConfig.mBody != null) {
                    String str = new Gson().toJson(mConfig.mBody);
                    if (HHConfig.DEBUG) {
                        Logger.e(str);
                    }
                    return str.getBytes("UTF-8");
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so each attempt gets a fresh Nonce, CurTime and
        // CheckSum.
        HashMap<String, String> m = HHNetConstants.getRequestHeader();
        final String host = mConfig.getOriginalHost();
        // The config's original host goes into the Host header only when it is known and
        // useHttpDNS is on.
        if (!TextUtils.isEmpty(host) && mConfig.useHttpDNS()) {
            m.put("Host", host);
        }
        return m;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
            // With the listeners cleared, any later delivery does nothing.
            release();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
            release();
        }
    }

    private void release() {
        mErrorListener = null;
        mListener = null;
        mConfig = null;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            if (HHConfig.DEBUG) {
                Logger.e(json);
            }
            // Runs on Volley's worker thread; an empty body parses to null, whose status read
            // throws and ends as a ParseError.
            HHModel<T> m = gson.fromJson(json, mConfig.parserJsonType());

            // 转换对象成功
            if (m.status == 200) {
                return Response.success(m.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            m.error();
            // 不需要转换对象，但是失败了
            if (HHConfig.DEBUG) {
                Logger.e(m.error_msg);
            }
            // 用户认证错误
            if (m.status == 401) {
                HHNetApplactionConfig.notifyError(m.status, m.error_msg);
            }

            return Response.error(new VolleyError(m.error_msg, null));
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        } finally {
            mConfig = null;
        }
    }

    @Override
    public String getBodyContentType() {
        return HHNetConstants.JSON;
    }
}
