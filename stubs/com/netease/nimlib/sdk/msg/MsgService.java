/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    /**
     * The notification goes to the cloud (NimRemote.SENT_NOTIFICATIONS), which pushes it to the
     * session's account.
     */
    void sendCustomNotification(CustomNotification notification);
}
