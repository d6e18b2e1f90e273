/*
 * Filters incoming instant messages and passes custom-payload ones to a single registered listener
 * through a shared singleton. onNewMessage looks only at the first message of a batch and drops it
 * if it is too old once adjusted by the server time difference. For a custom element, it decodes
 * the bytes as UTF-8 JSON into a Body and gives the listener both the Body and the raw JSON.
 * Adding a listener replaces the previous one, and clearListener removes it.
 */
package pacs.app.galmenix.com.avchat.trtc.tim;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class NewMessage {

    private OnTimNewMessage mNewMessageListener;

    private static NewMessage instance;

    private NewMessage(Context context) {

    }

    public void addNewMessageListener(OnTimNewMessage listener) {
        mNewMessageListener = listener;
    }

    /**
     * Every call takes the class lock, so concurrent first calls still create exactly one
     * instance.
     */
    public static NewMessage getInstance(Context context) {
        synchronized (NewMessage.class) {
            if (null == instance) {
                instance = new NewMessage(context);
            }
            return instance;
        }
    }

    void onNewMessage(List<TIMMessage> msgs) {
        if(msgs == null || msgs.isEmpty()) {
            return;
        }
        long messageTime = msgs.get(0).timestamp();
        long diff = TIMManager.getInstance().getServerTimeDiff();
        Logger.e("diff ----->" + diff + "     messageTime ---->" + messageTime + "  current --->" + (System.currentTimeMillis() / 1000));
        // Age in seconds plus server offset: with now 1000, timestamp 940 and diff 5, 1000-940+5 =
        // 65 > 50, so it is dropped; with timestamp 960 the result is 45 and it is kept.
        if((System.currentTimeMillis() / 1000) - messageTime + diff > 50) {
            //忽略该消息
            Logger.e("message time is long drop it");
            return;
        }

        // Only the first element of the first message is examined; any others in the batch are
        // ignored.
        TIMElem elem = msgs.get(0).getElement(0);
        TIMElemType type = elem.getType();
        if(type == TIMElemType.Custom) {
            parserCustomMessage((TIMCustomElem) elem);
        }

    }

    private void parserCustomMessage(TIMCustomElem elem) {
        String json = "";
        try {
            json = new String(elem.getData(),"UTF-8");
            Gson gson = new Gson();
            Body body = gson.fromJson(json, Body.class);
            // Gson yields null for empty JSON input, so an empty payload ends here without calling
            // the listener.
            if(body == null) {
                Logger.e("get new parserCustomMessage  body = null json-->" + json + " elem.getData() size --->" + elem.getData().length);
                return;
            }
            if(mNewMessageListener != null) {
                Logger.e("call back message listener");
                mNewMessageListener.onMessage(body, json);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void clearListener() {
        mNewMessageListener = null;
    }

    public interface OnTimNewMessage {
        public void onMessage(Body body, String json);
    }
}
