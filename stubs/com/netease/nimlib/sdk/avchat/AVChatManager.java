/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers. The media
 * engine (camera, preview, renderers) is a plain stand-in: there is no camera or codec here.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.NimRemote;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimRemote.INCOMING_CALL.observe(observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        NimRemote.CALLEE_ACK.observe(observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        NimRemote.HANG_UP.observe(observer, register);
    }

    /**
     * The cloud hands the call to the callee; its answer reaches the callee-ack observers.
     */
    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        // The call type is ignored here, unlike the NIM SDK, which sets up an audio or a video
        // call from it.
        NimRemote.placeCall(account, option == null ? null : option.extendMessage, callback);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        NimRemote.acceptCall(chatId, callback);
    }

    /**
     * Hangs up, cancels or refuses the call.
     */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        NimRemote.endCall(chatId, callback);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        NimRemote.command(chatId, command, callback);
    }

    // The media engine: nothing to capture or draw here.

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void enableVideo() {
    }

    public void disableVideo() {
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public void setVideoQualityStrategy(int strategy) {
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public void setParameters(AVChatParameters parameters) {
    }

    public void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }
}
