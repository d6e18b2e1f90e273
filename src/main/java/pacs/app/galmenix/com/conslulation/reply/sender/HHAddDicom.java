/*
 * Sends a reply to an order that carries imaging studies as one JSON string to /order/reply. The
 * order and doctor ids are fixed when the object is built. The caller sets mReplyType and
 * mDicomjson before calling send, and send reads them at that moment into the request body.
 */
package pacs.app.galmenix.com.conslulation.reply.sender;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.HashMap;
import java.util.Map;

import pacs.app.galmenix.com.conslulation.reply.config.HHReplyType;

/**
 * Sends a reply to an order that adds imaging studies (mDicomjson, HHDicomViewModel.getDicomJson).
 */
public class HHAddDicom extends HHDataController<HHEmptyModel> {
    public HHReplyType mReplyType;
    public String mDicomjson;

    private final String mOrderId;
    private final String mDoctorId;

    public HHAddDicom(Context context, String orderId, String doctorId) {
        super(context);
        mOrderId = orderId;
        mDoctorId = doctorId;
    }

    public void send(HHDataControllerListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", mOrderId);
        body.put("doctorId", mDoctorId);
        // A null reply type goes into the body as a null value and name() is not called; otherwise
        // the enum name, for example DAsk, is sent.
        body.put("replyType", mReplyType == null ? null : mReplyType.name());
        body.put("dicomJson", mDicomjson);
        request(new HHRequestConfig(body) {
            @Override
            public String serverApiPath() {
                return "/order/reply";
            }
        }, listener);
    }
}
