/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of a call, handed on the main thread to the callback once it is set.
 */
public class AbortableFuture<T> {
    private RequestCallback<T> mCallback;
    private boolean mAborted;

    public void setCallback(RequestCallback<T> callback) {
        mCallback = callback;
    }

    public boolean abort() {
        mAborted = true;
        return true;
    }

    void success(T result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mAborted && mCallback != null) mCallback.onSuccess(result);
        });
    }

    void failed(int code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mAborted && mCallback != null) mCallback.onFailed(code);
        });
    }
}
