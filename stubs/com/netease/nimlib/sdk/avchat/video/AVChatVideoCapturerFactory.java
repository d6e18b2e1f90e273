/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }
}
