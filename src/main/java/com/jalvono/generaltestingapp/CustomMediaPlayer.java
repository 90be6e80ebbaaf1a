/*
 * Wraps one MediaPlayer and a main-thread Handler. playSong resets the player, installs the
 * caller's three listeners and prepares the url asynchronously. The caller's onPrepared then calls
 * readytoPlaySong, which starts playback and begins a progress tick that re-posts itself. Each
 * tick updates whichever SeekBar and text view were set last. The tick stops scheduling itself as
 * soon as the player is not playing, so pausing, completing or resetting ends it. stop also
 * removes it directly.
 */
package com.jalvono.generaltestingapp;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.app.general.views.CustomTextView;

import java.util.Locale;

/**
 * One MediaPlayer shared by the screens that play audio. While a song plays, the SeekBar and the
 * time text given last are updated every 100 ms.
 */
public class CustomMediaPlayer {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Bound to the main looper, so the tick runs on the UI thread and can touch the views
     * whichever thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SeekBar songProgressBar;
    private CustomTextView mTextView;

    /**
     * The tick reschedules only while playing. After a pause the chain ends and does not resume by
     * itself, so readytoPlaySong has to be called again to restart it.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                // Positions are in milliseconds, the same unit as the SeekBar max taken from
                // getDuration, so progress and max line up.
                int position = mediaPlayer.getCurrentPosition();
                if (songProgressBar != null)
                    songProgressBar.setProgress(position);
                if (mTextView != null)
                    mTextView.setText(format(position) + " / " + format(mediaPlayer.getDuration()));
                mHandler.postDelayed(this, 100);
            }
        }
    };

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Loads the url asynchronously; onPrepared then calls readytoPlaySong. A source that cannot
     * be opened reaches onError as MEDIA_ERROR_IO, and, as MediaPlayer does, onCompletion when
     * onError returns false.
     */
    public void playSong(String url, SeekBar progressBar, CustomTextView textView,
                         MediaPlayer.OnPreparedListener onPrepared,
                         MediaPlayer.OnCompletionListener onCompletion,
                         MediaPlayer.OnErrorListener onError) {
        songProgressBar = progressBar;
        mTextView = textView;
        // reset returns the player to idle, so setDataSource is allowed even if a song was playing
        // or the player was in error. Any tick still queued then sees isPlaying false and stops.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        mediaPlayer.setOnErrorListener(onError);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (!onError.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO))
                onCompletion.onCompletion(mediaPlayer);
        }
    }

    /**
     * Starts the prepared song and keeps the SeekBar and time text moving until it stops.
     */
    public void readytoPlaySong() {
        mediaPlayer.start();
        if (songProgressBar != null)
            songProgressBar.setMax(mediaPlayer.getDuration());
        // Removing before posting means a repeated call restarts the single tick instead of
        // running two in parallel.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.post(mUpdateTimeTask);
    }

    /**
     * Stops playback and returns the player to idle; reset is allowed in every state, error
     * included.
     */
    public void stop() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        mediaPlayer.reset();
    }

    public void setSongProgressBar(SeekBar songProgressBar) {
        this.songProgressBar = songProgressBar;
        songProgressBar.setMax(mediaPlayer.getDuration());
    }

    public void setmTextView(CustomTextView mTextView) {
        this.mTextView = mTextView;
    }

    /** Milliseconds as "m:ss". */
    private static String format(int millis) {
        // Integer division truncates. For example, 59999 ms is 59 s and shows as "0:59", and
        // 125000 ms shows as "2:05". Locale.US keeps the digits ASCII.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
