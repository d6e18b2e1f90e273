package pacs.app.galmenix.com.privacy.utils

import android.os.SystemClock

object HHCommonUI {
    private const val MIN_INTERVAL = 800L
    private var lastClick = 0L

    /**
     * True for a tap that follows the last one within 800 ms.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first tap is never fast, and every call, fast or not, restarts the interval. The
        // last tap is shared by all callers.
        val fast = lastClick != 0L && now - lastClick < MIN_INTERVAL
        lastClick = now
        return fast
    }
}
