/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/**
 * The callee's answer to a call the app placed.
 */
public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event) {
        super(chatId, account);
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
