/*
 * Reasons a call ended, which RTC.hangup passes on to OnRTCListener.onHangup.
 */
package pacs.app.galmenix.com.avchat.trtc

enum class HangupType {
    Cancel, HangUp, OTHER_HANGUP,OnRefuse,OnBusy
}
