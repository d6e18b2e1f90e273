/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMSDK {
    private static final AuthService AUTH = new AuthService() {
        /**
         * An account with a token logs in; one without is refused with code 302, as a wrong token is.
         */
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            AbortableFuture<LoginInfo> future = new AbortableFuture<>();
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                future.failed(302);
            } else {
                NimRemote.setAccount(info.getAccount());
                future.success(info);
            }
            return future;
        }

        @Override
        public void logout() {
            NimRemote.setAccount(null);
        }
    };

    public static AuthService getAuthService() {
        return AUTH;
    }

    public static AuthServiceObserver getAuthServiceObserve() {
        return NimRemote.ONLINE_STATUS::observe;
    }

    public static MsgServiceObserve getMsgServiceObserve() {
        return NimRemote.CUSTOM_NOTIFICATION::observe;
    }
}
