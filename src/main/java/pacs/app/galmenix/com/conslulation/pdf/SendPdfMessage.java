package pacs.app.galmenix.com.conslulation.pdf;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order message that carries a file: the file's name and size (HHFileModel as json) go as its
 * extended content, the uploaded file's key as its image entry.
 */
public class SendPdfMessage {
    private final String mOrderId;
    private final String mDoctorId;
    private final String mFileJson;
    private List<HHCaseImageModel> mImagelist;

    private SendPdfMessage(String orderId, String doctorId, String fileJson) {
        mOrderId = orderId;
        mDoctorId = doctorId;
        mFileJson = fileJson;
    }

    /**
     * Null without an order or a logged-in doctor.
     */
    public static SendPdfMessage create(Context context, String orderId, String json) {
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        // Without an order id or a logged-in doctor the message has nobody to go to.
        if (TextUtils.isEmpty(orderId) || info == null) return null;
        // The doctor id is taken now, so a later change of account does not reach this message.
        return new SendPdfMessage(orderId, info.doctorid, json);
    }

    public void setmImagelist(List<HHCaseImageModel> imagelist) {
        mImagelist = imagelist;
    }

    /**
     * comments is the text sent along, if any.
     */
    public HHRequestConfig getConfig(String comments) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", mOrderId);
        body.put("doctorId", mDoctorId);
        body.put("contentType", "file");
        // A null comments is put in the body as is.
        body.put("comments", comments);
        body.put("commentsExtends", mFileJson);
        // Null unless setmImagelist was called first; the uploaded file's key must be set before
        // this.
        body.put("caseImageList", mImagelist);
        // A new config on each call, so it carries the image list set at that moment.
        return new HHRequestConfig(body) {
            @Override
            public String serverApiPath() {
                return "/order/sendMessage";
            }
        };
    }
}
