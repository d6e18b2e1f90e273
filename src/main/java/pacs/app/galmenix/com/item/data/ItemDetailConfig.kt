/*
 * Describes the GET request for one project's details, sent with the id in the body map and no raw
 * bytes. The reply is parsed as an HHModel wrapping ItemInfoData.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHModel

import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import pacs.app.galmenix.com.find.data.FindApiConfig

/**
 * 项目详情
 */
class ItemDetailConfig(id: Long) : FindApiConfig(ImmutableMap.of("id", id), null) {

    /**
     * The TypeToken subclass keeps the generic type, so the wrapper and its data parse as
     * ItemInfoData.
     */
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<ItemInfoData>>() {}.type
    }

    override fun requestMethod(): Int {
        return Request.Method.GET
    }

    override fun serverApiPath(): String {
        return "/api/v1/wldProjectModule/detail"
    }
}
