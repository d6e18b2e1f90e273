package pacs.app.galmenix.com.avchat.data;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.Map;

/**
 * Video record of a call step (connect, start, end, cancel, refuse, failed).
 */
public class HHWriteVideoRecordConfig extends HHRequestConfig {
    /**
     * All call steps share one path, so the body is what tells them apart.
     */
    public HHWriteVideoRecordConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/video/record";
    }
}
