/*
 * Wraps the process-wide TRTCCloud for a one-to-one video call and forwards its callbacks to an
 * OnRTCListener. A caller builds parameters with commonParams and enters the room with call. It
 * may then start the local preview and remote rendering. It ends the call with hangup, which exits
 * the room and reports onHangup when the exit is confirmed, at once if the room was never entered,
 * or after a ten-second fallback. Local audio stays off until onUserAudioAvailable sees remote
 * audio. release detaches both the SDK listener and the app listener.
 */
package pacs.app.galmenix.com.avchat.trtc

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.utils.HHDirUtils

import com.orhanobut.logger.Logger
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

import java.nio.charset.Charset
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pacs.app.galmenix.com.avchat.trtc.tim.TCommand

class RTC(context: Context, listener: OnRTCListener?) : TRTCCloudListener() {
    private val mContext = context
    private lateinit var mCloud: TRTCCloud
    private var mEnterRoomSuccess = false;//是否进入房间成功
    private var mExitRoomSuccess = false;//是否退出房间成功
    private var mListener: OnRTCListener? = listener
    /**
     * Set only by hangup; while it is null, directHangup reports nothing, so an onExitRoom before
     * any hangup call stays silent.
     */
    private var mHangupType: HangupType? = null
    /**
     * Starts as front; switchCamera flips it and passes the new value to the device manager.
     */
    private var isFrontCamera = true;

    init {
        // sharedInstance returns one cloud for the whole process, so every RTC registers itself as
        // the listener on that same object.
        mCloud = TRTCCloud.sharedInstance(context)
        isFrontCamera = true
        mCloud.setListener(this)
        TRTCCloud.setLogCompressEnabled(true)
        // SDK logs are compressed and written to the directory HHDirUtils.getCacheDir returns for
        // "TRTC".
        TRTCCloud.setLogDirPath(HHDirUtils.getCacheDir(mContext, "TRTC"))
    }

    companion object {
        // TRTC SDK app id (placeholder)
        private const val SDK_APP_ID = 0

        /**
         * Takes the user id from the logged-in account's uuid and the signature from the caller.
         * Room id and the other fields keep their defaults for the caller to fill.
         */
        fun commonParams(tencentUserSign: String): TRTCCloudDef.TRTCParams {
            val loginModel = HHAccountCache.getLoginModel()
            val params = TRTCCloudDef.TRTCParams()
            params.sdkAppId = SDK_APP_ID;
            params.userId = loginModel.uuid.toString()
            params.userSig = tencentUserSign
            return params
        }
    }

    fun call(params: TRTCCloudDef.TRTCParams) {
        val param = TRTCCloudDef.TRTCNetworkQosParam();
        param.preference = 1
        mCloud.setNetworkQosParam(param);
        mCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        // Local audio is kept off after entering; onUserAudioAvailable starts it once the peer's
        // audio is available.
        stopChat()
    }

    fun startLocalPreview(local: TXCloudVideoView?) {
        // A null view means no preview is started.
        local ?: return;
        mCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL)
        mCloud.startLocalPreview(true, local)
    }


    private fun isSelf(userId: String?): Boolean {
        // TextUtils.equals handles null, so a null userId is never treated as self.
        return TextUtils.equals(userId, HHAccountCache.getCacheUUID().toString())
    }

    fun startChat() {
        mCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }

    private fun stopChat() {
        mCloud.stopLocalAudio()
    }

    /**
     * Stops only the local camera preview and tells the peer through a custom command; rendering
     * of the remote video is not touched.
     */
    fun switch2Audio() {
        mCloud.stopLocalPreview()
        sendCommand(TCommand.SWITCH_TO_AUDIO.command)
    }

    fun switchCamera() {
        // The flag is flipped before the call, so a true value becomes false and the rear camera
        // is requested.
        isFrontCamera = !isFrontCamera
        mCloud.deviceManager.switchCamera(isFrontCamera)
    }

    private fun sendCommand(cmd: String) {
        try {
            // Command id 1 matches the only id that onRecvCustomCmdMsg accepts. The message is
            // sent as reliable and unordered.
            mCloud.sendCustomCmdMsg(1, cmd.toByteArray(Charset.forName("UTF-8")), true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the reason first, because both directHangup paths and onExitRoom read mHangupType.
     */
    fun hangup(type: HangupType) {
        mHangupType = type
        mCloud.exitRoom();
        // Without a successful entry, the listener is told at once instead of waiting for
        // onExitRoom.
        if (!mEnterRoomSuccess) {
            directHangup()
        } else {
            // This coroutine is not tied to this object; after release, mListener is null, so a
            // late directHangup does nothing.
            GlobalScope.launch(Dispatchers.Main) {
                delay(10000)
                //10秒以后如果结果还是没有退出成功，则强制直接挂断
                if (!mExitRoomSuccess) {
                    directHangup()
                }
            }
        }
    }

    /**
     * Reports nothing if the listener is gone or hangup has not stored a reason.
     */
    private fun directHangup() {
        mListener?.let { listener ->
            mHangupType?.let { listener.onHangup(it) }
        }
    }

    fun startRemoteRender(userId: String, remote: TXCloudVideoView?) {
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        TRTCCloud.sharedInstance(mContext).setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
        mCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote)
    }

    fun clearRemoteView() {
        mCloud.stopAllRemoteView()
    }

    /**
     * Does not exit the room; after this, SDK callbacks and the delayed hangup no longer reach the
     * app.
     */
    fun release() {
        mCloud.setListener(null)
        mListener = null
    }

    override fun onConnectionLost() {}
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {}
    override fun onUserExit(userId: String?, reason: Int) {}
    override fun onMicDidReady() {}
    /**
     * A positive value is passed to onCallSuccess, and zero or a negative value to onFail. For
     * example, 350 gives onCallSuccess(350) and -1 gives onFail(-1). When no listener is set,
     * mEnterRoomSuccess stays false.
     */
    override fun onEnterRoom(param: Long) {
        super.onEnterRoom(param)
        mListener?.let { listener ->
            if (param > 0) {
                mEnterRoomSuccess  = true;
                listener.onCallSuccess(param)
            } else {
                listener.onFail(param)
            }
        }
    }

    /**
     * 离开房间结果
     */
    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        // Setting this flag first keeps the ten-second fallback in hangup from reporting a second
        // time.
        mExitRoomSuccess = true
        directHangup()
    }

    override fun onError(errorCode: Int, errorMsg: String?, extraInfo: Bundle?) {
        super.onError(errorCode, errorMsg, extraInfo);
        // SDK errors use the same onFail as failed room entry, with the Int code widened to Long.
        mListener?.let { it.onFail(errorCode.toLong()) }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId);
        mListener?.let {
            userId?.let { id -> it.onAccept(id); }
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        mListener?.let {
            userId?.let { id -> it.onFirstVideoFrame(id) }
        }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason);
        Logger.e("onUserExit called ================== ")
        val listener = mListener
        if (listener != null) {
            // A null userId is dropped without a callback.
            userId?.let { listener.onUserExit(it, reason) }
        } else {
            mCloud.exitRoom()//如果回调接口为空，则直接退出房间，这里主要是对方先退出以后，本地没有一个退出的动作
        }


    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        // Only command id 1, the id sendCommand uses, is decoded as UTF-8. Empty strings, null
        // senders and decoding exceptions are dropped silently.
        if (cmdID == 1) {
            message?.let {
                try {
                    val strMsg = String(message, Charset.forName("UTF-8"));
                    if (!TextUtils.isEmpty(strMsg)) {
                        mListener?.let {
                            userId?.let { id -> it.onCmdMessage(strMsg, id) }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Only logs; the listener's onFirstAudioFrame is driven by onUserAudioAvailable instead.
     */
    override fun onFirstAudioFrame(userId: String) {
        Logger.e("onFirstAudioFrame:get user first audio userId--->" + userId)
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        Logger.e("onUserAudioAvailable ----->" + userId + " available ---->" + available)
        mListener?.let {
            if (userId != null) {
                //隐藏了了一个大坑必须在接收到音频以后才能操作声音的开始，不然就等着听离线录音吧
                if (available && !isSelf(userId)) {
                    it.onFirstAudioFrame(userId)
                    // Runs each time a non-self user's audio turns available, so startLocalAudio
                    // may be called more than once in a call.
                    startChat()
                }

            }

        }
    }
}
