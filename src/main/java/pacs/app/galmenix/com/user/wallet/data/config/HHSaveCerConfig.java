/*
 * Describes the request that sends the certificate fields to the save endpoint. It uses the base
 * class's request method, and the reply is parsed as an HHModel wrapping HHWalletCertificate.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;

/**
 * Saves the certificate fields in the body; the reply is the certificate as saved.
 */
public class HHSaveCerConfig extends HHRequestConfig {
    public HHSaveCerConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/save_cer";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous subclass keeps the generic argument, so Gson fills a typed
        // HHWalletCertificate.
        return new TypeToken<HHModel<HHWalletCertificate>>() {
        }.getType();
    }
}
