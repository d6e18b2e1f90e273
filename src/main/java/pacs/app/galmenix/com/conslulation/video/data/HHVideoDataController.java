/*
 * Sends two order-scoped requests for a video consultation, a time update and a pre-call check,
 * each built as a config around a small parameter map with the order id fixed at construction, and
 * reports the result through the caller's listener.
 */
package pacs.app.galmenix.com.conslulation.video.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

import com.google.common.collect.ImmutableMap;

public class HHVideoDataController extends HHDataController<HHEmptyModel> {

    private String mOrderId;

    public HHVideoDataController(Context context,String orderId) {
        super(context);
        mOrderId = orderId;
    }

    public void updateTime(long time,HHDataControllerListener listener){
        // provideTime is sent as given, in whatever unit the caller uses. ImmutableMap.of rejects
        // null values, so a null order id throws NullPointerException here before any request is
        // made.
        request(new HHUpdateTimeConfig(ImmutableMap.of("orderId",mOrderId,"provideTime",time)),listener);
    }

    public void beforeVideo(HHDataControllerListener listener){
        // The same null rule applies here: a missing order id fails while the map is built.
        request(new HHBeforeVideoConfig(ImmutableMap.of("orderId",mOrderId)),listener);
    }
}
