/*
 * Stand-in for the NetEase NIM SDK (cloud IM and calls), which is not served with its native code:
 * only the members the app calls, delivering events to the observers the app registers.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of one kind of event; register true adds, false removes.
 */
public class Observers<T> {
    private final List<Observer<T>> mObservers = new CopyOnWriteArrayList<>();

    public void observe(Observer<T> observer, boolean register) {
        if (register) {
            if (!mObservers.contains(observer)) mObservers.add(observer);
        } else {
            mObservers.remove(observer);
        }
    }

    /**
     * Delivers on the main thread, as the SDK does.
     */
    public void post(T event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<T> observer : mObservers) observer.onEvent(event);
        });
    }

    public void clear() {
        mObservers.clear();
    }

    public boolean isEmpty() {
        return mObservers.isEmpty();
    }
}
