package pacs.app.galmenix.com.avchat.trtc.tim

/**
 * Result of an IM login: success, or the error text.
 */
fun interface OnLoginCallback {
    /**
     * A single method, so Kotlin and Java callers can pass a lambda.
     */
    fun onResult(success: Boolean, error: String?)
}
