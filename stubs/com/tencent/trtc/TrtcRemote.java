/*
 * Stand-in for the TRTC cloud and the peer in the app's room: a run or a test plays the peer
 * (enters, its audio comes, it sends a command or leaves); its events reach the listener the app
 * set on TRTCCloud, while the app is in the room.
 */
package com.tencent.trtc;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TrtcRemote {
    /** The custom commands the app sent in its room, as text. */
    public static final List<String> COMMANDS = new CopyOnWriteArrayList<>();
    private static boolean sExitLost;
    private static int sSeq;

    /** The room the app is in, 0 when none. */
    public static int roomId() {
        TRTCCloud cloud = TRTCCloud.instance();
        return cloud != null && cloud.mInRoom ? cloud.mRoomId : 0;
    }

    public static boolean localPreview() {
        TRTCCloud cloud = TRTCCloud.instance();
        return cloud != null && cloud.mLocalView != null;
    }

    public static boolean localAudio() {
        TRTCCloud cloud = TRTCCloud.instance();
        return cloud != null && cloud.mLocalAudio;
    }

    public static void enter(String userId) {
        toApp(listener -> listener.onRemoteUserEnterRoom(userId));
    }

    public static void audioAvailable(String userId) {
        toApp(listener -> listener.onUserAudioAvailable(userId, true));
    }

    public static void command(String userId, String command) {
        int seq = ++sSeq;
        toApp(listener -> listener.onRecvCustomCmdMsg(userId, 1, seq, command.getBytes(StandardCharsets.UTF_8)));
    }

    public static void leave(String userId) {
        // Leave always gives reason 0 (left on its own); unlike TRTC, this stub never reports a
        // timeout (1) or a kick (2).
        toApp(listener -> listener.onRemoteUserLeaveRoom(userId, 0));
    }

    /**
     * The cloud never confirms the app's next exit from a room (onExitRoom is lost).
     */
    public static void loseNextExit() {
        sExitLost = true;
    }

    static boolean takeExitLost() {
        boolean lost = sExitLost;
        sExitLost = false;
        return lost;
    }

    /**
     * A new cloud, as for a new process.
     */
    public static void reset() {
        TRTCCloud.destroy();
        COMMANDS.clear();
        sExitLost = false;
    }

    private static void toApp(Consumer<TRTCCloudListener> event) {
        TRTCCloud cloud = TRTCCloud.instance();
        if (cloud == null) return;
        cloud.post(() -> {
            if (cloud.mInRoom && cloud.mListener != null) event.accept(cloud.mListener);
        });
    }
}
