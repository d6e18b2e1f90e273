package pacs.app.galmenix.com.avchat.trtc

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The ring while a TRTC call waits for the doctor, from the platform's tone generator.
 */
class CallingSound(context: Context) {
    private var mTone: ToneGenerator? = null

    fun start() {
        // Releases any earlier tone first, so repeated starts never stack generators.
        stop()
        try {
            mTone = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80).apply {
                startTone(ToneGenerator.TONE_SUP_RINGTONE)
            }
        } catch (e: RuntimeException) {
            // The tone generator can fail to initialise; the call then rings silently.
            mTone = null
        }
    }

    fun stop() {
        mTone?.apply {
            stopTone()
            release()
        }
        mTone = null
    }
}
