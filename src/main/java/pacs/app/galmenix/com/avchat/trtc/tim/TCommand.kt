package pacs.app.galmenix.com.avchat.trtc.tim

/**
 * The call signalling both sides send, as the command text of a message body or room command.
 */
enum class TCommand(val command: String) {
    /**
     * Matched by exact string equality, so both sides must send these texts.
     */
    CALL("call"), CANCEL("cancel"), INTERRUPT("interrupt"), SWITCH_TO_AUDIO("switch_to_audio")
}
