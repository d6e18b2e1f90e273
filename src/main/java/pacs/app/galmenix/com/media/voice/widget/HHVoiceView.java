/*
 * Shows a voice message as text and plays it on tap. The first tap downloads the url on a new
 * thread into the HHVoiceCache file for that url, then plays it on the UI thread; later taps find
 * the file and play it at once. Each play releases the player left over from the one before.
 */
package pacs.app.galmenix.com.media.voice.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;

/**
 * A voice message: a tap plays it, downloaded once into HHVoiceCache.
 */
public class HHVoiceView extends AppCompatTextView implements View.OnClickListener {
    private String mUrl;
    private MediaPlayer mPlayer;

    public HHVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void loadVoiceUrl(String url) {
        mUrl = url;
        setText(R.string.hh_voice);
    }

    @Override
    public void onClick(View v) {
        // Without a url set through loadVoiceUrl a tap does nothing.
        if (TextUtils.isEmpty(mUrl)) return;
        // The cache file is named from the url's hash, so the same url always maps to the same
        // file.
        File file = HHVoiceCache.getCacheFile(getContext(), mUrl);
        if (file.exists()) {
            play(file);
            return;
        }
        // The url is copied so a loadVoiceUrl during the download does not change which voice is
        // fetched.
        String url = mUrl;
        new Thread(() -> {
            download(url, file);
            // post moves playback back to the view's UI thread once the download ends, whether or
            // not it succeeded.
            post(() -> play(file));
        }).start();
    }

    private static void download(String url, File file) {
        // The cache folder may not exist yet on the first download.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // A broken download is not kept as if it were the voice.
            file.delete();
        }
    }

    private void play(File file) {
        // The previous player is released first so two voices never play over each other.
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        // A failed download deleted its file, so nothing is played then.
        if (!file.exists()) return;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(file.getPath());
            mPlayer.setOnCompletionListener(MediaPlayer::release);
            // prepare runs on the UI thread and reads the whole local file before start.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
