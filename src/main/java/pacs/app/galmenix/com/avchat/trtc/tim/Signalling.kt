/*
 * Sends call signalling as IM custom messages in a one-to-one conversation. Callers set the order
 * id and receiver id through the chained setters, then send a call, cancel or interrupt command.
 * Each message carries a JSON Body with the command, the order id and the current account uuid.
 * Nothing is sent while the order id is null, and exceptions thrown while sending are caught.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context

import app.galmenix.com.hhsdk.account.HHAccountCache

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack

import java.nio.charset.Charset

class Signalling(val context: Context) {
    private var mOrderId: String? = null
    /**
     * Stays 0 until setReceiverId is called, and messages then go to a conversation with peer "0".
     */
    private var mReceiverId: Long = 0

    fun setOrderId(orderId: String): Signalling {
        mOrderId = orderId
        return this
    }

    fun setReceiverId(id: Long): Signalling {
        mReceiverId = id
        return this;
    }

    /**
     * The caller's callback gets the send result. If the order id is null or an exception is
     * thrown first, it is never invoked.
     */
    fun sendCall(callback: TIMValueCallBack<TIMMessage>) {
        try {
            mOrderId?.let { orderId ->
                val conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReceiverId.toString())
                val msg = createMessage(TCommand.CALL.command, orderId)
                conversation.sendMessage(msg, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The result is only logged; callers cannot tell whether the cancel reached the peer.
     */
    fun sendCancel() {
        try {
            mOrderId?.let { it ->
                val conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReceiverId.toString())
                val msg = createMessage(TCommand.CANCEL.command, it)
                conversation.sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
                    override fun onSuccess(timMessage: TIMMessage) {
                        Logger.e("Signalling cancel send success")
                    }

                    override fun onError(code: Int, desc: String) {
                        Logger.e("Signalling cancel send error")
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    fun sendHangup() {
        try {
            mOrderId?.let { it ->
                val conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReceiverId.toString())
                // Hanging up sends the INTERRUPT command, and its result is only logged, as with
                // cancel.
                val msg = createMessage(TCommand.INTERRUPT.command, it)
                conversation.sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
                    override fun onSuccess(timMessage: TIMMessage) {

                        Logger.e("Signalling INTERRUPT send success")
                    }

                    override fun onError(code: Int, desc: String) {
                        Logger.e("Signalling INTERRUPT send error")
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Gson uses Body's property names as keys. For example, order id "A1" and uuid 42 give
     * {"command":…,"orderId":"A1","uuid":42}, which is stored as UTF-8 bytes in a single custom
     * element.
     */
    @Throws(Exception::class)
    private fun createMessage(command: String, orderId: String): TIMMessage {
        val elem = TIMCustomElem()
        val body = Body(command, orderId)
        body.uuid = HHAccountCache.getCacheUUID()
        val gson = Gson()
        val data = gson.toJson(body)
        elem.data = data.toByteArray(Charset.forName("UTF-8"))
        val msg = TIMMessage()
        msg.addElement(elem)
        return msg
    }
}
