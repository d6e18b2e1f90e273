package pacs.app.galmenix.com.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pacs.app.galmenix.com.R;

/**
 * WeChat through its open SDK: opens the consultation's video in the mini program.
 */
public class Weixin {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String MINI_ID = "YOUR_WX_MINI_ID";
    private final IWXAPI mApi;

    private Weixin(Context context) {
        // The application context keeps the API from holding an activity. Each share() builds a
        // new API.
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
    }

    public static Weixin share(Context context) {
        return new Weixin(context);
    }

    /**
     * Opens the mini program's video page for the user (the doctor on the other side) and order;
     * without WeChat on the phone it says so.
     */
    public void openMini(Context context, String user, String order) {
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(context, R.string.hh_wx_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The app is registered before every send, so the request goes out under APP_ID.
        mApi.registerApp(APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_ID;
        req.path = "pages/video/index?user=" + user + "&orderId=" + order;
        // This opens the released mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mApi.sendReq(req);
    }
}
