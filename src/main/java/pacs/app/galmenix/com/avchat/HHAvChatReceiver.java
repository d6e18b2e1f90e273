/*
 * Receives incoming audio/video call data and opens the call screen once the related consultation
 * has loaded. The call's extra string identifies the consultation. A fresh
 * HHConsulationDetailController fetches the detail for it, and on success HHAvChatAct is launched
 * with the call data and the loaded order.
 */
package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

import pacs.app.galmenix.com.conslulation.dataController.HHConsulationDetailController;

public class HHAvChatReceiver {
    private static HHAvChatReceiver instance;
    private Context mContext;

    /**
     * Lazy singleton without synchronization; only the context from the first call is kept, and
     * later contexts are ignored.
     */
    public static HHAvChatReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new HHAvChatReceiver(context);
        }
        return instance;
    }

    private HHAvChatReceiver(Context context) {
        mContext = context;
    }

    public static void accept(Context context, AVChatData data) {
        getInstance(context).accept(data);
    }

    public void accept(AVChatData data) {
        // While HHChatLock is locked, incoming calls are dropped without a response.
        if(HHChatLock.Companion.isLock()) return;
        if(data == null) return;
        String content = data.getExtra();
        // A call with an empty or null extra is ignored.
        if(!TextUtils.isEmpty(content)) {
            HHConsulationDetailController controller = createController(content);
            controller.requestDetail((success, errMessage) -> {
                // On a failed detail request nothing is launched and the error message is not
                // used.
                if (success) {
                    HHAvChatAct.launch(mContext, data, controller.mData.order);
                }
            });
        }
    }

    /**
     * Each call gets its own controller, so it loads the detail of its own content.
     */
    private HHConsulationDetailController createController(String content) {
        return new HHConsulationDetailController(content, mContext);
    }
}
