/*
 * Starts the app's libraries when the process is created: app config, the core SDK, audio/video
 * chat, Tim, and finally crash reporting. The incoming-call observer is registered only in the
 * main process, so helper processes the chat SDK may start do not handle calls too. MultiDex is
 * installed before any of this, in attachBaseContext.
 */
package pacs.app.galmenix.com.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.galmenix.com.hhsdk.HHSdk;
import app.galmenix.com.hhsdk.config.HHConfig;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.Bugly;

import pacs.app.galmenix.com.avchat.HHAvChatConfig;
import pacs.app.galmenix.com.avchat.HHAvChatReceiver;
import pacs.app.galmenix.com.avchat.trtc.tim.Tim;

public class HHApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be loaded before any class in them is used, so this runs before
        // onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HHPacsConfig.config(getApplicationContext());
        HHSdk.init(this);
        HHAvChatConfig.init(this);
        Tim.init(this);
        if (NIMUtil.isMainProcess(this)) {
            registerAVChatIncomingCallObserver(true);
        }

        initBugly();
    }

    /**
     * Debug builds return early, so Bugly is only ever initialised with a debug flag of false.
     */
    private void initBugly() {
        if (HHConfig.DEBUG) return;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", HHConfig.DEBUG);
    }

    /**
     * Passing true registers the observer; each incoming call is forwarded to HHAvChatReceiver
     * with the application as context.
     */
    private void registerAVChatIncomingCallObserver(boolean register) {
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                HHAvChatReceiver.accept(HHApplication.this, data);
            }
        }, register);
    }
}
