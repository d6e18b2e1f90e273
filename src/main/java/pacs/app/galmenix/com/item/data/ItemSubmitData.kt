/*
 * Sends a HiddenOrder request for the given order id and ignores the outcome, since both listeners
 * are empty and nothing is returned to the caller.
 */
package pacs.app.galmenix.com.item.data

import android.content.Context

import app.galmenix.com.hhsdk.net.HHNetFetch

import com.android.volley.Response

/**
 * 隐藏订单
 */
class ItemSubmitData {
    companion object{
        //隐藏订单
        fun hiddenOrder(context: Context,orderId: String) {
            HHNetFetch.request(context, HiddenOrder(orderId),
                Response.Listener<Any?> {

                },
                Response.ErrorListener {

                }
            )
        }
    }
}
