/*
 * Keeps the signed-in doctor's session and profile and runs the login and auto-login network
 * flows. A login or auto-login request returns an HHLoginModel, which HHAccountCache stores. Its
 * sessionId and loginId then feed requestAccountInfo, whose HHDoctorInfo result is kept in
 * mDoctorInfo and written to the cache. Every request goes through HHGsonRequest on the
 * application queue, so all callbacks arrive asynchronously. The single shared instance comes from
 * getInstance, and isLoginDoctor reads that instance when it exists.
 */
package app.galmenix.com.hhsdk.account;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHRequestQueue;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

/**
 * 账号信息相关
 */

public class HHAccount {
    private Context mContext;
    /**
     * In-memory profile, set by a successful info request or loaded lazily from the cache by
     * getmDoctorInfo.
     */
    private HHDoctorInfo mDoctorInfo;
    private static HHAccount mInstance;

    /**
     * Keeps the application context when there is one, so the singleton does not hold on to the
     * caller's own context.
     */
    private HHAccount(Context context) {
        if (context.getApplicationContext() != null) {
            this.mContext = context.getApplicationContext();
        } else {
            this.mContext = context;
        }
    }

    /**
     * True whenever a login model can be read back from the preferences, whether or not the doctor
     * info has been loaded.
     */
    public boolean isLogin() {
        return HHAccountCache.haveLoginCache();
    }

    /**
     * Only the context of the first call builds the instance; contexts passed later are ignored.
     */
    public static HHAccount getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HHAccount(context);
        }

        return mInstance;
    }

    public HHDoctorInfo getmDoctorInfo() {
        // The cache is read only while the field is null, so a missing cache entry is looked up
        // again on each call.
        if (mDoctorInfo == null) {
            mDoctorInfo = HHAccountCache.getDoctorInfo(mContext);
        }
        return mDoctorInfo;
    }

    /**
     * Reads the doctor info through getmDoctorInfo, or from the cache when getInstance has not run
     * yet, so a cached login answers before the info is loaded.
     */
    public static boolean isLoginDoctor(String doctorId) {
        if (doctorId == null) {
            return false;
        }
        HHDoctorInfo info = mInstance != null ? mInstance.getmDoctorInfo() : HHAccountCache.getDoctorInfo(null);
        return info != null && doctorId.equals(info.doctorid);
    }

    public void login(final String mail, String password, final HHLoginListener listener) {
        // Guava's Optional.of throws on null, so a null listener fails here before any request is
        // queued; the callbacks below can then call get() freely.
        final Optional<HHLoginListener> optional = Optional.of(listener);
        ImmutableMap<String, Object> map = getLoginMap(mail, password);
        HHLoginRequest config = new HHLoginRequest(map);
        HHGsonRequest<HHLoginModel> request = new HHGsonRequest<>
                (config, new Response.Listener<HHLoginModel>() {
                    @Override
                    public void onResponse(HHLoginModel response) {
                        // The session is saved before the info request; a failed info request
                        // clears it again.
                        HHAccountCache.cacheLogin(response);
                        HHAccountCache.cacheLoginName(mContext, mail);
                        requestAccountInfo(response.sessionId, response.loginId, new Response.Listener<HHDoctorInfo>() {
                            @Override
                            public void onResponse(HHDoctorInfo response) {
                                // The field is set before onSuccess so the listener can read the
                                // profile through getmDoctorInfo; it reaches the preferences only
                                // after onSuccess returns.
                                mDoctorInfo = response;
                                optional.get().onSuccess();
                                HHAccountCache.cacheInfo(mDoctorInfo, mContext);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                HHAccountCache.clearLoginInfo();
                                optional.get().onFail(HHNetErrorHelper.getMessage(error));
                            }
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed login request stores nothing, since caching happens only in the
                        // success path.
                        optional.get().onFail(HHNetErrorHelper.getMessage(error));
                    }
                });
        HHRequestQueue.getApplactionQueue(mContext).add(request);
    }

    public void autoLogin() {
        long uuid = HHAccountCache.getCacheUUID();
        // Zero or negative means no cached login (getCacheUUID has already tried the preferences),
        // so nothing is sent.
        if (uuid <= 0) {
            return;
        }
        // The token is derived from the uuid alone; ImmutableMap.of rejects null values, so a null
        // token would throw here.
        HHAutoLoginRequest config = new HHAutoLoginRequest(ImmutableMap.<String, Object>of
                ("uuid", uuid, "token", HHStringUtils.createToken(uuid)));
        HHGsonRequest<HHLoginModel> request = new HHGsonRequest<>
                (config, new Response.Listener<HHLoginModel>() {
                    @Override
                    public void onResponse(HHLoginModel response) {
                        HHAccountCache.cacheLogin(response);
                        autoRequestDoctorInfo(response);//request info
                    }
                }, new Response.ErrorListener() {
                    // A failure leaves the earlier cached login untouched and reports nothing.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // do nothing
                    }
                });
        HHRequestQueue.getApplactionQueue(mContext).add(request);
    }

    /**
     * Same info step as in login but with no listener: success updates the field and the cache,
     * failure is dropped.
     */
    private void autoRequestDoctorInfo(HHLoginModel response) {
        requestAccountInfo(response.sessionId, response.loginId, new Response.Listener<HHDoctorInfo>() {
            @Override
            public void onResponse(HHDoctorInfo response) {
                mDoctorInfo = response;
                HHAccountCache.cacheInfo(mDoctorInfo, mContext);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // do nothing
            }
        });
    }

    /**
     * Unlike login, a null listener is allowed here and the result is simply not reported.
     */
    public void autoRequestDoctorInfo(HHLoginModel response, final HHLoginListener listener) {
        requestAccountInfo(response.sessionId, response.loginId, new Response.Listener<HHDoctorInfo>() {
            @Override
            public void onResponse(HHDoctorInfo response) {
                mDoctorInfo = response;
                HHAccountCache.cacheInfo(mDoctorInfo, mContext);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFail(HHNetErrorHelper.getMessage(error));
                }
            }
        });
    }

    /**
     * The loginId from the login response is sent as doctor_id; the raw listener types let callers
     * pass a listener for HHDoctorInfo, the type this request parses.
     */
    private void requestAccountInfo(String sessionId, String doctorId, Response.Listener listener, Response.ErrorListener errorListener) {
        // Empty ids are reported synchronously without a network call, so the caller's error path
        // runs inside this call; in login that clears the new session at once.
        if (TextUtils.isEmpty(doctorId) || TextUtils.isEmpty(sessionId)) {
            errorListener.onErrorResponse(new VolleyError("数据错误"));
            return;
        }
        ImmutableMap<String, Object> map = ImmutableMap.<String, Object>of("session_id", sessionId, "doctor_id", doctorId);
        HHUserInfoRequestConfig config = new HHUserInfoRequestConfig(map);
        HHGsonRequest<HHDoctorInfo> request = new HHGsonRequest<>
                (config, listener, errorListener);
        HHRequestQueue.getApplactionQueue(mContext).add(request);
    }


    /**
     * The password is sent only in the form HHPassword produces, with its key under "timestamp";
     * role is fixed at 1, and a null mail makes ImmutableMap.of throw.
     */
    private ImmutableMap<String, Object> getLoginMap(String mail, String password) {
        HHPassword p = new HHPassword(password);
        return ImmutableMap.<String, Object>of("mail", mail,
                "password", p.getEncryptPassword(),
                "role", 1,
                "timestamp", p.getEncryptKey());
    }

    /**
     * mDoctorInfo is not reset here, so getmDoctorInfo keeps returning the last profile until it
     * is replaced.
     */
    public void loginOut() {
        HHAccountCache.clearLoginInfo();
    }
}
