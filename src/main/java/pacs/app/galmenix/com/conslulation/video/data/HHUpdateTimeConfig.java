package pacs.app.galmenix.com.conslulation.video.data;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.Map;

/**
 * Sets the video time of an order: orderId and provideTime in seconds.
 */
public class HHUpdateTimeConfig extends HHRequestConfig {
    /**
     * provideTime must be in seconds, the unit HHConsulationModel.provideTime keeps.
     */
    public HHUpdateTimeConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/video/updateTime";
    }
}
