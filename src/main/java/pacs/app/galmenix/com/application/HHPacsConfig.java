package pacs.app.galmenix.com.application;

import android.content.Context;

import app.galmenix.com.hhsdk.net.HHNetApplactionConfig;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;

/**
 * Application-wide set-up that comes before the SDKs, and its counterpart on exit.
 */
public class HHPacsConfig {
    /**
     * Kept for the error listener, which may fire long after config returns.
     */
    private static Context sContext;

    public static void config(Context context) {
        sContext = context;
        HHAppUtils.init(context);
        // The image loader must be initialised before its first load request.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        HHVoiceCache.init(context);
        // A session the server no longer accepts sends the user back to login.
        HHNetApplactionConfig.setErrorListener((code, message) -> HHAppUtils.reLogin(sContext));
    }

    /**
     * Cancels the requests still waiting, so no reply for the old session arrives after exit.
     */
    public static void exit() {
        HHNetApplactionConfig.clear();
    }
}
