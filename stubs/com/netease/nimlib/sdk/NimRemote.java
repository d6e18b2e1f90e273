/*
 * Stand-in for the NIM cloud itself: it keeps what the app's SDK calls leave with it (the logged-in
 * account) and lets a run or a test play the remote side, whose events reach the observers the app
 * registered.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class NimRemote {
    public static final Observers<StatusCode> ONLINE_STATUS = new Observers<>();
    public static final Observers<CustomNotification> CUSTOM_NOTIFICATION = new Observers<>();
    public static final Observers<AVChatData> INCOMING_CALL = new Observers<>();

    private static String sAccount;

    /**
     * The account logged in to NIM, or null.
     */
    public static String account() {
        return sAccount;
    }

    static void setAccount(String account) {
        sAccount = account;
        ONLINE_STATUS.post(account == null ? StatusCode.UNLOGIN : StatusCode.LOGINED);
    }

    /**
     * A doctor or the server sends the app a custom notification with this content.
     */
    public static void sendCustomNotification(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setSessionId(fromAccount);
        notification.setContent(content);
        CUSTOM_NOTIFICATION.post(notification);
    }

    /**
     * Another account calls the logged-in one.
     */
    public static void incomingCall(AVChatData data) {
        INCOMING_CALL.post(data);
    }
}
