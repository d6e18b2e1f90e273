/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.model;

/**
 * What goes with a call to the callee; extendMessage arrives as the call's extra.
 */
public class AVChatNotifyOption {
    public String extendMessage;
}
