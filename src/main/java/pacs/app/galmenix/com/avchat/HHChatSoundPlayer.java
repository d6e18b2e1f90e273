/*
 * Plays call sounds through one shared ToneGenerator, so starting a sound always ends the previous
 * one.
 */
package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The call sounds, from the platform's tone generator: a ring while calling, a short tone on hang
 * up.
 */
public class HHChatSoundPlayer {
    private static HHChatSoundPlayer sInstance;
    private ToneGenerator mTone;

    public static HHChatSoundPlayer instance(Context context) {
        // The context is not used. The single instance is kept across call screens.
        if (sInstance == null) sInstance = new HHChatSoundPlayer();
        return sInstance;
    }

    public void playRing() {
        // A duration of -1 means the ring plays until stop or the next play.
        play(ToneGenerator.TONE_SUP_RINGTONE, -1);
    }

    public void playHandUp() {
        play(ToneGenerator.TONE_PROP_BEEP2, 300);
    }

    private void play(int tone, int durationMs) {
        stop();
        try {
            // Uses the voice call stream at volume 80 of 100. If the generator cannot be made, the
            // call stays silent.
            mTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            mTone.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            mTone = null;
        }
    }

    public void stop() {
        if (mTone != null) {
            mTone.stopTone();
            // Frees the native generator; a new one is made for each sound.
            mTone.release();
            mTone = null;
        }
    }
}
