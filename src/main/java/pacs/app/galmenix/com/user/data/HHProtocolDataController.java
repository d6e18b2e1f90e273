/*
 * Fetches agreement text with a GET to /user/protocol, carrying the type chosen at construction.
 * The inherited request passes the reply, parsed as an HHModel wrapping HHUserProtocolModel, to
 * the caller's listener.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 协议内容, type 区分协议
 */
public class HHProtocolDataController extends HHDataController<HHUserProtocolModel> {
    private final int mType;

    public HHProtocolDataController(Context context, int type) {
        super(context);
        mType = type;
    }

    public void getProtocol(HHDataControllerListener listener) {
        // The type is fixed per controller, so every getProtocol call on one instance asks for the
        // same agreement.
        request(new HHRequestConfig(ImmutableMap.of("type", mType)) {
            @Override
            public String serverApiPath() {
                return "/user/protocol";
            }

            @Override
            public int requestMethod() {
                return Request.Method.GET;
            }

            @Override
            public Type parserJsonType() {
                return new TypeToken<HHModel<HHUserProtocolModel>>() {
                }.getType();
            }
        }, listener);
    }
}
