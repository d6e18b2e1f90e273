package pacs.app.galmenix.com.conslulation.video.data;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.Map;

/**
 * Asks the server whether the video of an order may start now; a refusal carries its reason.
 */
public class HHBeforeVideoConfig extends HHRequestConfig {
    /**
     * The body goes to HHRequestConfig as given; this class only fixes the path.
     */
    public HHBeforeVideoConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/video/beforeVideo";
    }
}
