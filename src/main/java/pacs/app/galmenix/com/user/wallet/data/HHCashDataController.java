/*
 * Sends a cash-out application through the base controller's request, using an HHCashApplyConfig
 * built without parameters and reporting the outcome to the given listener.
 */
package pacs.app.galmenix.com.user.wallet.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

import pacs.app.galmenix.com.user.wallet.data.config.HHCashApplyConfig;

public class HHCashDataController extends HHDataController<HHEmptyModel> {
    public HHCashDataController(Context context) {
        super(context);
    }

    public void confirm(HHDataControllerListener listener) {
        HHCashApplyConfig config = new HHCashApplyConfig();
        request(config, listener);
    }

}
