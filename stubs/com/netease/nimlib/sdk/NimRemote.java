/*
 * Stand-in for the NIM cloud itself: it keeps what the app's SDK calls leave with it (the logged-in
 * account, the call in progress) and lets a run or a test play the remote side, whose events reach
 * the observers the app registered.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimRemote {
    public static final Observers<StatusCode> ONLINE_STATUS = new Observers<>();
    public static final Observers<CustomNotification> CUSTOM_NOTIFICATION = new Observers<>();
    public static final Observers<AVChatData> INCOMING_CALL = new Observers<>();
    public static final Observers<AVChatCalleeAckEvent> CALLEE_ACK = new Observers<>();
    public static final Observers<AVChatCommonEvent> HANG_UP = new Observers<>();
    /** The control commands the app sent in its calls (AVChatControlCommand). */
    public static final List<Byte> COMMANDS = new CopyOnWriteArrayList<>();
    /** The custom notifications the app sent (MsgService). */
    public static final List<CustomNotification> SENT_NOTIFICATIONS = new CopyOnWriteArrayList<>();

    private static String sAccount;
    private static AVChatData sCall;
    private static long sLastChatId;
    private static int sFailCode;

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
        sCall = data;
        INCOMING_CALL.post(data);
    }

    /**
     * The call in progress, placed by the app or to it; null when there is none.
     */
    public static AVChatData call() {
        return sCall;
    }

    /**
     * The cloud answers the app's next call with this failure code (408 timeout, 11001 offline…).
     */
    public static void failNextCall(int code) {
        sFailCode = code;
    }

    /**
     * The callee of the app's call accepts it, or refuses it.
     */
    public static void answer(boolean agree) {
        AVChatData call = sCall;
        if (!agree) sCall = null;
        CALLEE_ACK.post(new AVChatCalleeAckEvent(call.getChatId(), call.getAccount(),
                agree ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT));
    }

    /**
     * The other side hangs up the call in progress.
     */
    public static void hangUp() {
        AVChatData call = sCall;
        sCall = null;
        HANG_UP.post(new AVChatCommonEvent(call.getChatId(), call.getAccount()));
    }

    // The SDK's side of a call (AVChatManager).

    public static void placeCall(String account, String extra, AVChatCallback<AVChatData> callback) {
        int code = sFailCode;
        sFailCode = 0;
        if (code != 0) {
            onMainThread(() -> callback.onFailed(code));
            return;
        }
        AVChatData data = new AVChatData(account, ++sLastChatId, extra);
        sCall = data;
        onMainThread(() -> callback.onSuccess(data));
    }

    public static void acceptCall(long chatId, AVChatCallback<Void> callback) {
        boolean known = sCall != null && sCall.getChatId() == chatId;
        onMainThread(() -> {
            if (known) callback.onSuccess(null);
            else callback.onFailed(404);
        });
    }

    public static void endCall(long chatId, AVChatCallback<Void> callback) {
        if (sCall != null && sCall.getChatId() == chatId) sCall = null;
        if (callback != null) onMainThread(() -> callback.onSuccess(null));
    }

    public static void command(long chatId, byte command, AVChatCallback<Void> callback) {
        if (sCall == null || sCall.getChatId() != chatId) {
            if (callback != null) onMainThread(() -> callback.onFailed(404));
            return;
        }
        COMMANDS.add(command);
        if (callback != null) onMainThread(() -> callback.onSuccess(null));
    }

    /**
     * A new cloud, as for a new process: no observers, no call.
     */
    public static void reset() {
        for (Observers<?> observers : new Observers<?>[]{ONLINE_STATUS, CUSTOM_NOTIFICATION, INCOMING_CALL, CALLEE_ACK, HANG_UP}) {
            observers.clear();
        }
        COMMANDS.clear();
        SENT_NOTIFICATIONS.clear();
        sCall = null;
        sFailCode = 0;
        sAccount = null;
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
