/*
 * Sets up the NetEase NIM SDK at application start, passing the login info cached by HHNIMAccount
 * and an options object. The options cover the status-bar notification, Xiaomi mixed push, the
 * cache path and some message flags. Only in the main process does it also turn notifications on,
 * register an online-status logger and start HHApplicationMessage. Source holds two integer
 * constants for other code to use.
 */
package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.os.Build;

import app.galmenix.com.hhsdk.cache.HHCacheFile;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.HHLaunchAct;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.message.HHApplicationMessage;

public class HHAvChatConfig {
    public static class Source {
        public static final int CALLING = 1;
        public static final int SENDING = 2;
    }

    private static final String APP_KEY = "YOUR_NIM_APP_KEY";

    public static void init(Context context) {
        // loginInfo() can be null when nothing is cached or the cache read throws; see
        // HHNIMAccount.getCacheInfo.
        NIMClient.init(context, loginInfo(), options(context));
        // init may run in every process of the app, but the observers and the message listener are
        // registered in the main process only.
        if (NIMUtil.isMainProcess(context)) {
            NIMClient.toggleNotification(true);
            //账号在线状态监听
            onlineStatusObserve();
            // 开启消息监听
            HHApplicationMessage.start();
        }
    }

    // 监听在线状态
    private static void onlineStatusObserve() {
        // The trailing true registers the observer; by NIM's convention the same call with false
        // unregisters it.
        NIMSDK.getAuthServiceObserve().observeOnlineStatus(code -> {
            Logger.e("User status changed to: " + code);
        }, true);
    }

    private static SDKOptions options(Context context) {
        SDKOptions options = new SDKOptions();
        options.appKey = APP_KEY;
        //使用状态栏通知
        StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
        // Tapping a NIM status-bar notification opens HHLaunchAct.
        notificationConfig.notificationEntrance = HHLaunchAct.class;//点击通知需要跳转到的界面
        notificationConfig.notificationSmallIconId = R.drawable.hh_push_icon;//设置状态栏小图标
        notificationConfig.titleOnlyShowAppName = true;//通知标题只显示应用名
        //配置通知
        options.statusBarNotificationConfig = notificationConfig;
        options.mixPushConfig = mixPushConfig();

        //云信SDK缓存目录
        options.sdkStorageRootPath = HHCacheFile.getCacheDir(context, "nim");
        //预加载消息附件
        options.preloadAttach = true;

        options.sessionReadAck = true;
        // disableAwake is set only on API 26 (Android 8.0) and above; older devices keep the SDK
        // default.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {//Android 8.0及以上
            options.disableAwake = true;
        }

        return options;
    }

    private static LoginInfo loginInfo() {
        return HHNIMAccount.getInstance().getCacheInfo();
    }

    /**
     * Only the Xiaomi fields of the mixed push config are filled in.
     */
    private static MixPushConfig mixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "HHForAndroid";
        return config;
    }
}
