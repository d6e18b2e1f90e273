/*
 * Passes a ready HHRequestConfig, such as the one SendPdfMessage.getConfig builds, to the
 * inherited request call together with the caller's listener; the reply is typed as HHEmptyModel.
 */
package pacs.app.galmenix.com.conslulation.pdf;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * Sends an order message (SendPdfMessage.getConfig).
 */
public class HHPdfSender extends HHDataController<HHEmptyModel> {

    public HHPdfSender(Context context) {
        super(context);
    }

    public void send(HHRequestConfig config, HHDataControllerListener listener) {
        request(config, listener);
    }
}
