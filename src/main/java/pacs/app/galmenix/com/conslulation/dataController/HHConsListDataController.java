/*
 * Loads the consultation list: a GET to /order/list with no parameters, parsed as HHModel wrapping
 * an HHConsulationListModel. HHDataController's request runs it and reports to the listener.
 */
package pacs.app.galmenix.com.conslulation.dataController;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.conslulation.model.HHConsulationListModel;

/**
 * Loads the logged-in doctor's consultation list.
 */
public class HHConsListDataController extends HHDataController<HHConsulationListModel> {

    public HHConsListDataController(Context context) {
        super(context);
    }

    public void requestList(HHDataControllerListener listener) {
        request(new HHRequestConfig() {
            @Override
            public String serverApiPath() {
                return "/order/list";
            }

            @Override
            public int requestMethod() {
                return Request.Method.GET;
            }

            @Override
            public Type parserJsonType() {
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson can
                // parse the wrapped list model.
                return new TypeToken<HHModel<HHConsulationListModel>>() {
                }.getType();
            }
        }, listener);
    }
}
