/*
 * Stand-in for the Tencent IM SDK (cloud messaging), which is not served with its native code: only
 * the members the app calls; messages reach the listeners the app adds.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

/**
 * A conversation with one peer; what is sent goes to the cloud (TimRemote.SENT).
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * Refused with 6014 while nobody is logged in, as the SDK does.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        boolean logged = TimRemote.sLoginUser != null;
        if (logged) {
            msg.setTimestamp(System.currentTimeMillis() / 1000);
            StringBuilder text = new StringBuilder(peer);
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem) text.append(' ').append(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
            }
            TimRemote.SENT.add(text.toString());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (logged) callback.onSuccess(msg);
            else callback.onError(6014, "not logged in");
        });
    }
}
