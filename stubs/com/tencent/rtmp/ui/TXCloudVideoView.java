/*
 * Stand-in for the Tencent TRTC SDK (real-time audio and video rooms), which is not served with its
 * native code: only the members the app calls; room events reach the listener the app set. The
 * media engine (camera, microphone, rendering) is a plain stand-in that keeps only its switches.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a local or remote video is drawn in; the stand-in draws no frames.
 */
public class TXCloudVideoView extends FrameLayout {
    /**
     * The Tencent SDK also offers a constructor that takes only a Context; this stub lacks it.
     */
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
