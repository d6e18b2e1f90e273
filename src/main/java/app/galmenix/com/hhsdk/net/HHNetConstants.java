/*
 * Builds the signed headers sent with every HHGsonRequest: app type, JSON content type, app key, a
 * nonce, the current time, and a checksum over the secret, nonce and time.
 */
package app.galmenix.com.hhsdk.net;

import app.galmenix.com.hhsdk.net.secret.HHCheckSumBuilder;

import java.util.HashMap;

public class HHNetConstants {

    public static final String ENCODE = "UTF-8";

    public static HashMap<String, String> getRequestHeader() {
        HashMap<String, String> m = new HashMap<>();
        m.put("APPTYPE", APP_TYPE);
        m.put(CONTENT_TYPE, JSON);
        // The nonce is the clock in milliseconds and CurTime the clock in seconds, e.g. 12345678
        // ms gives "12345678" and "12345"; two calls in the same millisecond share a nonce.
        final String nonce = String.valueOf(System.currentTimeMillis());
        final String curTime = String.valueOf((System.currentTimeMillis() / 1000));
        final String checkSum = HHCheckSumBuilder.getCheckSum(APPSECRET, nonce, curTime);
        m.put("AppKey", APPKEY);
        m.put("Nonce", nonce);
        m.put("CurTime", curTime);
        m.put("CheckSum", checkSum);
        return m;
    }

    static final String JSON = "application/json; charset=utf-8";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPKEY = "YOUR_APP_KEY";
    private static final String APPSECRET = "YOUR_APP_SECRET";
    private static final String APP_TYPE = "Android";
}
