/*
 * Stand-in for the Tencent IM SDK (cloud messaging), which is not served with its native code: only
 * the members the app calls; messages reach the listeners the app adds.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private TIMSdkConfig mConfig;
    private TIMUserConfig mUserConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        mConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        mUserConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        TimRemote.LISTENERS.add(listener);
    }

    /**
     * Empty when nobody is logged in.
     */
    public String getLoginUser() {
        return TimRemote.sLoginUser == null ? "" : TimRemote.sLoginUser;
    }

    /**
     * A user with a signature logs in; an empty signature is refused with code 70001, as an
     * invalid one is.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unlike the Tencent SDK, this stub checks the signature only for emptiness and never
            // verifies it.
            if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                callback.onError(70001, "userSig is invalid");
            } else {
                TimRemote.sLoginUser = identifier;
                callback.onSuccess();
            }
        });
    }

    public void logout(TIMCallBack callback) {
        TimRemote.sLoginUser = null;
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Seconds the server clock is ahead of this one; the stand-in shares this clock.
     */
    public long getServerTimeDiff() {
        return 0;
    }
}
