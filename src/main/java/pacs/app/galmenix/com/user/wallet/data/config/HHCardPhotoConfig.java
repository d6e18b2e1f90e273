package pacs.app.galmenix.com.user.wallet.data.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Uploads the ID photo's bytes as the body; the reply gives the URL it is kept at.
 */
public class HHCardPhotoConfig extends HHRequestConfig {
    public static class Photo {
        public String url;
    }

    public HHCardPhotoConfig(byte[] photo) {
        // The raw bytes are the body instead of a map. No request method is set here, so the base
        // class's default applies.
        mBodyByte = photo;
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/upload_card";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<Photo>>() {
        }.getType();
    }
}
