/*
 * Request setting for the heartbeat of a call in progress: sends the given body to /video/heart,
 * with every other setting taken from HHRequestConfig.
 */
package pacs.app.galmenix.com.avchat.data;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.Map;

/**
 * Heartbeat of a call in progress.
 */
public class HHChatHeartConfig extends HHRequestConfig {
    public HHChatHeartConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/video/heart";
    }
}
