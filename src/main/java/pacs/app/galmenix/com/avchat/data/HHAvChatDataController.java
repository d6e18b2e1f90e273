/*
 * Reports call-lifecycle events for a consultation order to the server. The events are connect,
 * start, end, connect failure, cancel, refuse and the sender's call result. Each public method
 * passes a fixed action name to writeVideoRecord, which sends the order id, action, a timestamp in
 * seconds and the channel id. Only endTime also posts an AutoRefresh event when its request
 * finishes. sendHeart posts a heartbeat with the order and channel.
 */
package pacs.app.galmenix.com.avchat.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

import com.google.common.collect.ImmutableMap;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.conslulation.event.HHCEventType;
import pacs.app.galmenix.com.conslulation.event.HHConsulationEvent;

public class HHAvChatDataController extends HHDataController<HHEmptyModel> {
    private static HHAvChatDataController dataController;
    public static HHAvChatDataController getInstance(Context context) {
        if (dataController == null) {
            // Falls back to the given context when getApplicationContext() returns null, so the
            // singleton normally avoids holding an Activity.
            Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
            dataController = new HHAvChatDataController(appContext);
        }
        return dataController;
    }

    /**
     * The constructor is public, so callers can bypass the shared instance.
     */
    public HHAvChatDataController(Context context) {
        super(context);
    }

    private static final String SEND_CALL_SUCCESS = "send_call_success";
    private static final String SEND_CALL_FAILED = "send_call_failed";
    private static final String ACTION_CALL = "connect";
    private static final String ACTION_START = "start";
    private static final String ACTION_END = "end";
    private static final String ACTION_CONNECT_FAILED = "connect_failed";
    private static final String ACTION_CANCEL_CALL = "cancel_call";
    private static final String ACTION_REFUSE = "refuse";

    public void connect(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_CALL, false);
    }

    public void startTime(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_START, false);
    }

    public void endTime(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_END, true);
    }

    public void connectFailed(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_CONNECT_FAILED, false);
    }

    public void cancelCall(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_CANCEL_CALL, false);
    }

    public void refuse(String orderId, long uid){
        writeVideoRecord(orderId, uid, ACTION_REFUSE, false);
    }

    public void sendCallSuccess(String orderId, long uid){
        writeVideoRecord(orderId, uid, SEND_CALL_SUCCESS, false);
    }

    public void sendCallFailed(String orderId, long uid){
        writeVideoRecord(orderId, uid, SEND_CALL_FAILED, false);
    }

    private void writeVideoRecord(String orderId, long uid, String action, boolean sendEvent){
        // The callback runs on both success and failure; with sendEvent set, the refresh event is
        // posted either way.
        request(new HHWriteVideoRecordConfig(getParam(orderId, action, uid)), (success, errMessage) -> {
            if(sendEvent) EventBus.getDefault().post(new HHConsulationEvent(HHCEventType.AutoRefresh));
        });
    }

    private ImmutableMap<String,Object> getParam(String orderId, String action, long uid){
        // Guava's ImmutableMap.of rejects nulls, so a null orderId throws NullPointerException;
        // actionTime is whole seconds, e.g. 12_345_678 ms becomes 12_345.
        return ImmutableMap.of("orderId", orderId, "actionType", action, "actionTime", System.currentTimeMillis() / 1000,
                "channelid", uid);
    }

    public void sendHeart(String order, long channelId){
        // A null callback means the heartbeat's result is ignored.
        request(new HHChatHeartConfig(ImmutableMap.of("orderId", order, "channelid", channelId)), null);
    }
}
