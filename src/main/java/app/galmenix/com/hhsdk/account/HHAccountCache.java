/*
 * Holds the login session both in static fields and as JSON in HHSharedPreferences, with the
 * doctor profile and the last login name stored under separate keys. Writers update the fields and
 * the stored JSON together. Readers fill any empty field by parsing the stored model again.
 * Clearing wipes the store and resets every field.
 */
package app.galmenix.com.hhsdk.account;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * 登录缓存
 * 原则上是cache中信息的变动，都要保证cache中信息是最新的。
 */

public class HHAccountCache {
    private HHAccountCache() {

    }

    //cache data
    private static String mail;
    private static String sessionId;
    private static String loginId;
    private static long uuid;
    private final static String LOGIN_ACCOUNT = "LOGIN_PHONE";
    private final static String DOCTOR_INFO = "INFO";

    public static String getMail() {
        // With no stored model the field stays null, so every call reads the preferences again.
        if (mail == null) {
            initFromCache();
        }
        return mail;
    }

    public static String getSessionId() {
        if (sessionId == null) {
            initFromCache();
        }
        return sessionId;
    }

    public static HHLoginModel getLoginModel() {
        try {
            String cacheLogin = HHSharedPreferences.getValue(LOGIN_ACCOUNT);
            // A missing or empty value gives null, and malformed JSON is caught and logged, which
            // also gives null.
            if (!TextUtils.isEmpty(cacheLogin)) {
                return new Gson().fromJson(cacheLogin, HHLoginModel.class);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    /**
     * Copies all four fields at once, so the first getter to load also fills the others; when no
     * model is stored they are left as they were.
     */
    private static void initFromCache() {
        try {
            HHLoginModel model = getLoginModel();
            if (model != null) {
                sessionId = model.sessionId;
                uuid = model.uuid;
                loginId = model.loginId;
                mail = model.mail;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public static String getLoginId() {
        if (loginId == null) {
            initFromCache();
        }
        return loginId;
    }

    static boolean haveLoginCache() {
        try {
            HHLoginModel model = getLoginModel();
            return model != null;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return false;

    }

    public static long getCacheUUID() {
        // Zero also counts as absent, so without a stored login every call reads the preferences
        // again.
        if (uuid <= 0) {
            initFromCache();
        }
        return uuid;
    }

    static void clearLoginInfo() {
        HHSharedPreferences.clear();
        // The fields must be reset too, since the getters reload only when a field is empty and
        // would otherwise keep the old session.
        sessionId = null;
        loginId = null;
        mail = null;
        uuid = 0;
    }

    /**
     * The model must be non-null because its fields are read outside the try block; memory is
     * updated even if writing the JSON fails.
     */
    public static void cacheLogin(HHLoginModel model) {
        sessionId = model.sessionId;
        loginId = model.loginId;
        mail = model.mail;
        uuid = model.uuid;
        try {
            String loginAccount = new Gson().toJson(model);
            HHSharedPreferences.putString(LOGIN_ACCOUNT, loginAccount);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    static void cacheInfo(HHDoctorInfo doctorInfo, Context context) {
        HHSharedPreferences.check(context);
        // A null doctorInfo leaves the previously stored profile in place.
        if (doctorInfo == null) {
            return;
        }
        HHSharedPreferences.putString(DOCTOR_INFO, new Gson().toJson(doctorInfo));
    }

    static HHDoctorInfo getDoctorInfo(Context context) {
        HHSharedPreferences.check(context);
        String doctor = HHSharedPreferences.getValue(DOCTOR_INFO);
        if (!TextUtils.isEmpty(doctor)) {
            // Unlike getLoginModel, this parse is not caught, so malformed stored JSON throws to
            // the caller.
            return new Gson().fromJson(doctor, HHDoctorInfo.class);
        } else {
            return null;
        }
    }

    static void cacheLoginName(Context context, String name) {
        // Kept in its own "login" preferences file; apply writes it in the background.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("name", name).apply();
    }

    public static String getCacheLoginName(Context context) {
        // Returns an empty string when no name was ever saved.
        return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("name", "");
    }
}
