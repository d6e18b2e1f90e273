/*
 * Describes the request that checks an expert: its server path, and a reply parsed as an HHModel
 * wrapping HHCheckExpertModel. The HTTP method is not overridden, so it is whatever
 * HHRequestConfig gives by default.
 */
package pacs.app.galmenix.com.expert.list.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;

/**
 * 检查专家能否接收订单 (expertId, provideType)
 */
public class HHCheckExpertConfig extends HHRequestConfig {

    public HHCheckExpertConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/expert/check";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHCheckExpertModel>>() {
        }.getType();
    }
}
