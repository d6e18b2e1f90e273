/*
 * Loads one consultation's detail: a GET to /order/detail with the order id, parsed as HHModel
 * wrapping an HHConsulationDetailModel. HHDataController's request runs it and reports the result
 * to the listener.
 */
package pacs.app.galmenix.com.conslulation.dataController;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.conslulation.model.HHConsulationDetailModel;

/**
 * Loads the detail of one consultation by its order id.
 */
public class HHConsulationDetailController extends HHDataController<HHConsulationDetailModel> {
    /**
     * Fixed at construction; each requestDetail sends this same id.
     */
    private final String mOrderId;

    public HHConsulationDetailController(String orderId, Context context) {
        super(context);
        mOrderId = orderId;
    }

    public void requestDetail(HHDataControllerListener listener) {
        // orderId must not be null, since Guava's ImmutableMap.of throws NullPointerException on a
        // null value before any request is made.
        request(new HHRequestConfig(ImmutableMap.of("orderId", mOrderId)) {
            @Override
            public String serverApiPath() {
                return "/order/detail";
            }

            @Override
            public int requestMethod() {
                return Request.Method.GET;
            }

            @Override
            public Type parserJsonType() {
                return new TypeToken<HHModel<HHConsulationDetailModel>>() {
                }.getType();
            }
        }, listener);
    }
}
