package pacs.app.galmenix.com.avchat

/**
 * Held while a call screen is open, so a second incoming call does not open another.
 */
class HHChatLock {
    companion object {
        /**
         * Volatile, so a change is seen at once by any thread that calls isLock.
         */
        @Volatile
        private var locked = false

        fun isLock(): Boolean = locked

        fun lock() {
            locked = true
        }

        fun unLock() {
            locked = false
        }
    }
}
