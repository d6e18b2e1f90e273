/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.video;

/**
 * The camera that feeds the local video; the stand-in has no camera, only its side.
 */
public class AVChatCameraCapturer {
    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    /**
     * @return 0 on success
     */
    public int switchCamera() {
        front = !front;
        return 0;
    }
}
