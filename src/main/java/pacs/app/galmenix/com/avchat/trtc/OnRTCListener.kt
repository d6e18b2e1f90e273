/*
 * Callbacks that RTC raises to the call screen: room entry success or failure, hangup, remote
 * arrival and exit, custom commands, and first frames.
 */
package pacs.app.galmenix.com.avchat.trtc

interface OnRTCListener {
    /*** 通话开始 **/
    fun onCallSuccess(time: Long)

    /*** 通话结束 **/
    fun onHangup(type: HangupType)

    /**  通话失败 **/
    fun onFail(code: Long)

    /**接通对方**/
    fun onAccept(userId: String)

    /**对方退出**/
    fun onUserExit(userId: String,reason:Int)

    /** 接收到信令 */
    fun onCmdMessage(cmd: String,userId: String)

    /**第一帧画面**/
    fun onFirstVideoFrame(userId:String)

    /**
     * RTC calls this when a remote user's audio becomes available, not from the SDK's own
     * first-audio-frame callback.
     */
    fun onFirstAudioFrame(userId: String)
}
