/*
 * Stand-in for the Tencent IM SDK (cloud messaging), which is not served with its native code: only
 * the members the app calls; messages reach the listeners the app adds.
 */
package com.tencent.imsdk;

public class TIMUserConfig {
    /**
     * These listeners are kept but never called here, unlike the Tencent SDK, which reports going
     * offline through them.
     */
    private TIMUserStatusListener mUserStatusListener;
    private TIMConnListener mConnectionListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        mUserStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        mConnectionListener = listener;
        return this;
    }
}
