/*
 * Drives one outgoing video call for a consultation order. RTC carries the media and reports back
 * through the OnRTCListener callbacks here. Signalling sends call, cancel and hangup messages for
 * the order, a NetEase custom notification pushes call state to the doctor, and OnCallListener
 * relays events to the screen. A caller is expected to call initRenders and setListener, then
 * startRun, which rings, enters the room and starts the local preview. The call signal is sent
 * only once RTC reports success.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import pacs.app.galmenix.com.avchat.HHChatSoundPlayer
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController
import pacs.app.galmenix.com.avchat.trtc.CallingSound
import pacs.app.galmenix.com.avchat.trtc.HangupType
import pacs.app.galmenix.com.avchat.trtc.NotificationContent
import pacs.app.galmenix.com.avchat.trtc.OnRTCListener
import pacs.app.galmenix.com.avchat.trtc.RTC
import pacs.app.galmenix.com.avchat.trtc.tim.Signalling
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel

class ChatViewModel(val context: Context, model: HHConsulationModel?) : OnRTCListener {
    private var mRTC: RTC

    private var mCallingSound: CallingSound? = null
    private var mSignalling: Signalling? = null
    private var mRenders: RenderManager? = null
    private var mListener: OnCallListener? = null
    private var mConsulation: HHConsulationModel? = model
    /**
     * Read once from the model at construction; when null, no Signalling is ever created and the
     * room id is 0.
     */
    private var mOrderId = mConsulation?.orderid
    /**
     * Only read by onUserExit, so a remote exit ends the call only while the owner has set this to
     * true.
     */
    var mInChatting = false
    val rtc: RTC
        get() = mRTC

    init {
        mRTC = RTC(context, this)
    }

    /**
     * Without a Tencent token on the order, no room is entered and no failure is reported.
     */
    private fun call() {
        val token = mConsulation?.orderMessage?.tencentToken
        if (token != null) {
            val params = RTC.commonParams(token)
            params.roomId = getRoomId()
            rtc.call(params)
        }
    }


    /**
     * Lazily creates a single CallingSound, reused by start and stop.
     */
    private fun getSound(): CallingSound? {
        if (mCallingSound == null) {
            mCallingSound = CallingSound(context)
        }
        return mCallingSound
    }

    fun stopSound() {
        getSound()?.stop()
    }

    fun startRun() {
        playCallSound()
        call()
        rtc.startLocalPreview(mRenders?.localRender)
    }


    private fun sendCallMessage() {
        createSignalling()?.apply {
            sendCall(object : TIMValueCallBack<TIMMessage> {
                override fun onError(code: Int, msg: String) {
                    // Both outcomes are recorded with the order id and the numeric room id.
                    HHAvChatDataController.getInstance(context).sendCallFailed(mOrderId, getRoomId().toLong())
                    doSignallingFail(code, msg)
                }

                override fun onSuccess(msg: TIMMessage) {
                    HHAvChatDataController.getInstance(context).sendCallSuccess(mOrderId, getRoomId().toLong())
                    sendNotification(true)
                }

            })

        }
    }

    /**
     * Sends a P2P notification to the doctor's uuid; only the call variant adds a "sound" entry to
     * the push payload. The content is a NotificationContent serialized with Gson.
     */
    private fun sendNotification(call : Boolean) {
        val data =  CustomNotification().apply {
            sessionId = mConsulation?.doctorUuid
            sessionType = SessionTypeEnum.P2P
            val detail = if (call) {"专家正在发起一次回拨" }else { "专家已取消回拨"}
            apnsText = detail
            if (call) {
                val payload = HashMap<String, Any>()
                payload["sound"] = "calling.mp3"
                pushPayload = payload
            }
            val content = NotificationContent("push", detail)
            setContent(Gson().toJson(content))
            // False means the notification is also meant for users who are not online at the time
            // of sending.
            isSendToOnlineUserOnly = false
        }
        NIMClient.getService(MsgService::class.java).sendCustomNotification(data)
    }

    private fun doSignallingFail(code: Int, msg: String?) {
        doHangupClick()
    }

    fun doHangupClick() {
        doHangup(HangupType.HangUp)
    }

    fun doCancelClick() {
        doHangup(HangupType.Cancel)
    }

    fun sendCancel() {
        createSignalling()?.apply {
            sendCancel()
        }
        sendNotification(false)
    }

    /**
     * Stops both the ringing and the other sound player, leaves the RTC room, then sends the
     * hangup signal if an order id exists.
     */
    fun doHangup(type: HangupType) {
        stopSound()
        HHChatSoundPlayer.instance(context).stop()
        rtc.hangup(type)
        sendHangupMsg()
    }

    fun release() {
        rtc.release()
    }

    private fun sendHangupMsg() {
        createSignalling()?.apply {
            sendHangup()
        }
    }

    /**
     * Builds Signalling once and caches it. The receiver is the doctor's uuid parsed as a Long, or
     * 0 when the uuid is missing.
     */
    private fun createSignalling(): Signalling? {
        if (mSignalling == null && mOrderId != null) {
            mSignalling = Signalling(context)
            mOrderId?.let { orderId ->
                mSignalling?.apply {
                    setOrderId(orderId).setReceiverId(mConsulation?.doctorUuid?.toLong() ?: 0)
                }
            }
        }
        return mSignalling
    }

    /**
     * Uses the last six characters of the order id as the room number, for example "A00987654321"
     * gives 654321.
     */
    fun getRoomId(): Int {
        if (TextUtils.isEmpty(mOrderId)) return 0
        val orderId = mOrderId!!
        try {
            if (!TextUtils.isEmpty(orderId)) {
                // For ids shorter than six characters, start is negative and substring throws.
                // That exception is caught, as is one from non-digit text, and the method returns
                // 0.
                val start = orderId.length - 6
                return orderId.substring(start).toInt()
            }
        } catch (e: Exception) {
        }
        return 0
    }

    private fun playCallSound() {
        // Stops the other player first so its sound does not overlap the ringing.
        HHChatSoundPlayer.instance(context).stop()
        getSound()?.start()
    }

    fun initRenders(renders: RenderManager) {
        mRenders = renders
    }

    fun startRemoteRender(userId: String) {
        rtc.startRemoteRender(userId, mRenders?.remoteRender)
    }

    fun setListener(listener: OnCallListener) {
        mListener = listener
    }


    // region rtc listener

    override fun onCallSuccess(time: Long) {
        // The call message is sent only after RTC reports that the call is up, so signalling
        // failure can hang up a live room.
        sendCallMessage()
        mListener?.onCallSuccess()
    }

    override fun onHangup(type: HangupType) {
        stopSound()
        HHChatSoundPlayer.instance(context).playHandUp()
        mListener?.onFinishVideo(type, "")
    }

    override fun onFail(code: Long) {
        mListener?.onFail(code)
    }

    override fun onAccept(userId: String) {
        mListener?.onUserEnterRoom(
            userId
        )
    }

    override fun onUserExit(userId: String, reason: Int) {
        // doHangup already stops the ringing; the hangup tone is played afterwards.
        if (!mInChatting) return
        doHangup(HangupType.OTHER_HANGUP)
        stopSound()
        HHChatSoundPlayer.instance(context).playHandUp()
    }

    override fun onCmdMessage(cmd: String, userId: String) {
        mListener?.onCmd(cmd, userId)
    }

    /**
     * The first audio frame from a remote user is treated as that user accepting the call.
     */
    override fun onFirstAudioFrame(userId: String) {
        mListener?.onUserAccept(userId)
    }

    override fun onFirstVideoFrame(userId: String) {
    }


    //endregion

}
