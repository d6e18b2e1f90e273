/*
 * Logs the current user into NIM and keeps the resulting LoginInfo in Reservoir.
 * HHAvChatConfig.init reads that cached LoginInfo at the next start. login() builds the
 * credentials from the SDK login model, and the class itself is the request callback. On success
 * the info is saved asynchronously, and loginOut() logs out and deletes it. getCacheInfo and
 * getAccount read that same cache entry.
 */
package pacs.app.galmenix.com.avchat;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginModel;
import app.galmenix.com.hhsdk.cache.Reservoir;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

public class HHNIMAccount implements RequestCallback<LoginInfo> {
    private static final String NIM_INFO = "nim_login_info";
    private static HHNIMAccount instance;
    public static HHNIMAccount getInstance(){
        if(instance == null) instance = new HHNIMAccount();
        return instance;
    }

    public void login(){
        HHLoginModel loginModel = HHAccountCache.getLoginModel();
        // No login is attempted without a login model or a video token.
        if(loginModel == null || TextUtils.isEmpty(loginModel.videoToken)) return;
        // The NIM account is the user's uuid as a string, and the video token is the password.
        LoginInfo info = new LoginInfo(String.valueOf(loginModel.uuid), loginModel.videoToken);
        NIMSDK.getAuthService().login(info).setCallback(this);
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        // Exceptions are caught here so a failure to save does not escape from the SDK callback.
        try{
            initNotificationConfig();
            // The async save has no callback, so a failed write goes unreported, and getCacheInfo
            // may still return null just after success.
            Reservoir.putAsync(NIM_INFO, loginInfo, null);//将登录信息保存到本地
            Logger.e("NIM login success");
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailed(int code) {
        Logger.e("NIM login onFailed" + code);
    }

    @Override
    public void onException(Throwable throwable) {
        Logger.e("NIM login onException");
    }

    public LoginInfo getCacheInfo() {
        try {
            return Reservoir.get(NIM_INFO, LoginInfo.class);
        }catch (Exception e){
            return null;
        }
    }

    public void loginOut(){
        // Logout and cache deletion happen only when a cached login is present.
        if(getCacheInfo() != null){
            NIMSDK.getAuthService().logout();
            Reservoir.deleteAsync(NIM_INFO, null);
        }
    }

    /**
     * 初始化消息提醒配置
     */
    private void initNotificationConfig() {
        NIMClient.toggleNotification(true);
    }

    public String getAccount(){
        LoginInfo info = getCacheInfo();
        if(info != null) return info.getAccount();
        // Returns an empty string rather than null when nothing is cached.
        return "";
    }
}
