/*
 * Callbacks through which ChatViewModel reports call progress, remote-user events, failures and
 * command messages to its owner.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import pacs.app.galmenix.com.avchat.trtc.HangupType

interface OnCallListener {
    fun onFinishVideo(type: HangupType, from: String?)
    fun onCallSuccess()
    fun onUserEnterRoom(id: String)
    fun onUserAccept(id: String)
    fun onFail(code: Long)
    fun onCmd(cmd: String, from: String)
}
