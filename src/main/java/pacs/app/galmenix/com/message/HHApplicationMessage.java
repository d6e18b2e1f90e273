/*
 * Registers an observer for custom notifications from the NIM SDK and turns each one into a
 * consultation event on the default EventBus. Each notification's content is parsed as JSON into
 * an order id and a command. Only the two known commands produce an event. Nothing is observed
 * until start is called.
 */
package pacs.app.galmenix.com.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.conslulation.event.HHCEventType;
import pacs.app.galmenix.com.conslulation.event.HHConsulationEvent;

public class HHApplicationMessage {
    public static void start() {
        // The second argument, true, registers this observer rather than removing it. The lambda
        // passes every incoming notification on to parserMessage.
        NIMSDK.getMsgServiceObserve().observeCustomNotification(customNotification -> {
            Logger.e("observeCustomNotification =========================================");
            parserMessage(customNotification);
        }, true);
    }

    private static void parserMessage(CustomNotification customNotification) {
        Logger.e("parserMessage");
        if(customNotification == null) return;
        if(TextUtils.isEmpty(customNotification.getContent())) return;
        Logger.e("new message:" + customNotification.getContent());
        // The content is expected to be a JSON object with orderId and command fields. Fields that
        // are absent stay null, and the completeness check below rejects them.
        HHMessageObject object = new Gson().fromJson(customNotification.getContent(), HHMessageObject.class);
        if(object == null || !object.haveComplate()) return;
        HHConsulationEvent event = null;
        // haveComplate has already ruled out a null command, so this string switch cannot be
        // reached with null. For example, {"orderId":"A1","command":"mdt_ask_talk"} posts a
        // MdtNewMessage event for A1. Any other command leaves event null, and nothing is posted.
        switch (object.command){
            case MessageCommand.MDT_TALK:
                event = new HHConsulationEvent(HHCEventType.MdtNewMessage, object.orderId);
                break;
            case "REJECT_wmp":
                event = new HHConsulationEvent(HHCEventType.REJECT_wmp, object.orderId);
                break;
        }
        if(event != null) EventBus.getDefault().post(event);
    }

    private static class MessageCommand{
        public static final String MDT_TALK = "mdt_ask_talk";
    }

    /**
     * This is the shape Gson fills from the notification content; only these two fields are read.
     */
    private class HHMessageObject implements Serializable{
        public String orderId;
        public String command;

        /**
         * This is true only when both fields are non-null and non-empty.
         */
        public boolean haveComplate(){
            return !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(command);
        }
    }
}
