/*
 * Describes the parameterless GET for the wallet info endpoint. The reply is parsed as
 * HHModel<HHWalletHomeInfo>, and HHWalletHomeAct receives the inner HHWalletHomeInfo from
 * HHNetFetch.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

/**
 * The wallet home info of the logged-in doctor.
 */
public class HHWalletHomeConfig extends HHRequestConfig {
    @Override
    public String serverApiPath() {
        return "/orderpay/wallet_info";
    }

    @Override
    public int requestMethod() {
        return Request.Method.GET;
    }

    @Override
    public Type parserJsonType() {
        // Without the TypeToken subclass, the inner type would be lost to erasure.
        return new TypeToken<HHModel<HHWalletHomeInfo>>() {
        }.getType();
    }
}
