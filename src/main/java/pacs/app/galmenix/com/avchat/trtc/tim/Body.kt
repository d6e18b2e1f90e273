/*
 * Custom message payload that Signalling serializes to JSON: command, order id and sender uuid.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import java.io.Serializable

class Body(var command: String, var orderId: String) : Serializable {
    var uuid: Long = 0
}
