/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/**
 * One call: who calls, its channel and the extra the caller attached.
 */
public class AVChatData implements Serializable {
    private final String account;
    private final long chatId;
    private final String extra;

    public AVChatData(String account, long chatId, String extra) {
        this.account = account;
        this.chatId = chatId;
        this.extra = extra;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getExtra() {
        return extra;
    }
}
