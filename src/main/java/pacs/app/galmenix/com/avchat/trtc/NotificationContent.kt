package pacs.app.galmenix.com.avchat.trtc

/**
 * The content (JSON) of the push notification a call sends the doctor: its type and text.
 */
class NotificationContent(val type: String, val detail: String)
