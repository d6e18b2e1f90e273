/*
 * Stand-in for the Tencent TRTC SDK (real-time audio and video rooms), which is not served with its
 * native code: only the members the app calls; room events reach the listener the app set. The
 * media engine (camera, microphone, rendering) is a plain stand-in that keeps only its switches.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;

public class TRTCCloud {
    /** 进房参数不完整 */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud sInstance;

    TRTCCloudListener mListener;
    /** The room being entered or entered, 0 for none. */
    int mRoomId;
    boolean mInRoom;
    boolean mLocalAudio;
    TXCloudVideoView mLocalView;
    private boolean mFrontCamera = true;
    private final TXDeviceManager mDeviceManager = new TXDeviceManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud();
        return sInstance;
    }

    static synchronized void destroy() {
        sInstance = null;
    }

    static synchronized TRTCCloud instance() {
        return sInstance;
    }

    public static void setLogCompressEnabled(boolean enabled) {
    }

    public static void setLogDirPath(String path) {
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    /**
     * The cloud answers onEnterRoom with the time taken, or an error code for incomplete params.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        // Unlike TRTC, this stub does not check sdkAppId.
        boolean valid = params.roomId != 0 && !TextUtils.isEmpty(params.userId) && !TextUtils.isEmpty(params.userSig);
        mRoomId = valid ? params.roomId : 0;
        post(() -> {
            if (!valid) {
                if (mListener != null) mListener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
                return;
            }
            // left again before the cloud answered
            if (mRoomId != params.roomId) return;
            mInRoom = true;
            if (mListener != null) mListener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
        });
    }

    /**
     * onExitRoom comes only for a room that was entered, unless the cloud loses it (TrtcRemote).
     */
    public void exitRoom() {
        boolean entered = mInRoom;
        mRoomId = 0;
        mInRoom = false;
        mLocalAudio = false;
        mLocalView = null;
        if (entered && !TrtcRemote.takeExitLost()) {
            post(() -> {
                if (mListener != null) mListener.onExitRoom(0);
            });
        }
    }

    public void setLocalViewFillMode(int mode) {
    }

    /**
     * This stub only records the camera side and the view; TRTC captures the camera into the view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalView = view;
    }

    public void stopLocalPreview() {
        mLocalView = null;
    }

    public void startLocalAudio(int quality) {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    /**
     * Only in a room; the command goes to the others in it (TrtcRemote.COMMANDS).
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (!mInRoom) return false;
        TrtcRemote.COMMANDS.add(new String(data, StandardCharsets.UTF_8));
        return true;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    /**
     * This stub draws nothing, unlike TRTC, which renders the remote user's video in the view.
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopAllRemoteView() {
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public class TXDeviceManager {
        public boolean switchCamera(boolean frontCamera) {
            mFrontCamera = frontCamera;
            return true;
        }
    }
}
