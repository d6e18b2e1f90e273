/*
 * Describes the GET request that hides an order: the order id is sent as the single orderId
 * parameter, the path is fixed, and the reply is parsed into a model whose payload is empty, so
 * only the envelope matters.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel

import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import pacs.app.galmenix.com.find.data.FindApiConfig

class HiddenOrder(orderId: String) : FindApiConfig(ImmutableMap.of("orderId", orderId), null) {

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel?>?>() {}.type
    }

    override fun requestMethod(): Int {
        return Request.Method.GET
    }

    override fun serverApiPath(): String {
        return "/api/v1/wldProjectModule/hiddenOrder"
    }
}
