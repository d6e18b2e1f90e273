/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    /**
     * With login info cached from an earlier login the SDK logs in by itself.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // Options go unread here; the SDK takes its settings from them.
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            NimRemote.setAccount(info.getAccount());
        }
    }

    /**
     * The stand-in shows no status-bar notifications, so the switch changes nothing.
     */
    public static void toggleNotification(boolean on) {
    }

    private static final MsgService MSG_SERVICE = NimRemote.SENT_NOTIFICATIONS::add;

    /**
     * Only the message service is served.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return service == MsgService.class ? (T) MSG_SERVICE : null;
    }
}
