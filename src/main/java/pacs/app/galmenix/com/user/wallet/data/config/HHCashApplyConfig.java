/*
 * Describes one server request by supplying the two hooks HHRequestConfig asks for: the API path
 * and the Gson type for parsing the JSON reply.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHCashApplyConfig extends HHRequestConfig {
    @Override
    public String serverApiPath() {
        return "/orderpay/get_money_apply";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so parsing
        // targets HHModel<HHEmptyModel> rather than an erased type.
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
