/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/**
 * An event of one call (the other side hung up …).
 */
public class AVChatCommonEvent implements Serializable {
    private final long chatId;
    private final String account;

    public AVChatCommonEvent(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
