package pacs.app.galmenix.com.find.data;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.Map;

/**
 * Base of the project module's requests: a map body, or raw bytes that go instead of it.
 */
public abstract class FindApiConfig extends HHRequestConfig {

    public FindApiConfig(Map<String, ?> body, byte[] bodyByte) {
        super(body);
        // Null leaves the request to the map body, as ItemDetailConfig passes.
        mBodyByte = bodyByte;
    }
}
