/*
 * Describes a GET to the bank info endpoint, with the caller's map as its parameters. The reply is
 * parsed as an HHModel wrapping an HHBankInfo.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;

/**
 * Looks up the bank of a card number (bacctid).
 */
public class HHBankInfoConfig extends HHRequestConfig {
    public HHBankInfoConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/bank_info";
    }

    @Override
    public int requestMethod() {
        return Request.Method.GET;
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build HHModel<HHBankInfo> and not a raw HHModel.
        return new TypeToken<HHModel<HHBankInfo>>() {
        }.getType();
    }
}
