package pacs.app.galmenix.com.privacy.dialog

/**
 * The answer of a privacy dialog: true when the user agrees.
 */
fun interface HHConfirmListener {
    /**
     * False means the user declined.
     */
    fun agree(agree: Boolean)
}
