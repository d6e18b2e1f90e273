/*
 * Stand-in for the Tencent IM cloud: it keeps the logged-in user and what the app sends, and lets a
 * run or a test play the remote side, whose messages reach the listeners the app added.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimRemote {
    static final List<TIMMessageListener> LISTENERS = new CopyOnWriteArrayList<>();
    static String sLoginUser;
    /** What the app sent: "peer" then each custom element's text. */
    public static final List<String> SENT = new CopyOnWriteArrayList<>();

    /**
     * The peer sends these messages; the listeners hear them on the main thread.
     */
    public static void receive(TIMMessage... messages) {
        final List<TIMMessage> list = new ArrayList<>();
        Collections.addAll(list, messages);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TIMMessageListener listener : LISTENERS) {
                if (listener.onNewMessages(list)) break;
            }
        });
    }

    public static String loginUser() {
        return sLoginUser;
    }

    /**
     * A new cloud, as for a new process: no listeners, nobody logged in, nothing sent.
     */
    public static void reset() {
        LISTENERS.clear();
        SENT.clear();
        sLoginUser = null;
    }
}
