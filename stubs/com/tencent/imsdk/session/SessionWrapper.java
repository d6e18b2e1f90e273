/*
 * Stand-in for the Tencent IM SDK (cloud messaging), which is not served with its native code: only
 * the members the app calls; messages reach the listeners the app adds.
 */
package com.tencent.imsdk.session;

import android.content.Context;

import com.netease.nimlib.sdk.util.NIMUtil;

public class SessionWrapper {
    public static boolean isMainProcess(Context context) {
        return NIMUtil.isMainProcess(context);
    }
}
