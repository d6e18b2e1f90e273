/*
 * Describes the password login call, which posts its body to /account/login and has the reply read
 * as an HHModel envelope carrying an HHLoginModel.
 */
package app.galmenix.com.hhsdk.account;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class HHLoginRequest extends HHRequestConfig {
    public HHLoginRequest(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/account/login";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous subclass keeps the full generic type, so the parser sees HHLoginModel as
        // the data type.
        return new TypeToken<HHModel<HHLoginModel>>() {
        }.getType();
    }
}
