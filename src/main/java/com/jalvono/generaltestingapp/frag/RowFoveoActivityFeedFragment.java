/*
 * Drives one feed row's audio button: the play/pause image starts or stops a CustomMediaPlayer
 * handed in through setPlayer, swapping icons and seek bars as playback is prepared, completes or
 * fails. The player must be set before the view is created, since onViewCreated and
 * onActivityCreated both call it. If the fragment is rebuilt while that player is still playing,
 * onActivityCreated restores the pause icon and points the player at the new seek bar and duration
 * text.
 */
package com.jalvono.generaltestingapp.frag;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generaltestingapp.CustomMediaPlayer;
import com.jalvono.generaltestingapp.R;
import com.app.general.general.AbstractFragment;
import com.app.general.views.CustomTextView;

public class RowFoveoActivityFeedFragment extends AbstractFragment {


    private LinearLayout llMedia;
    private ProgressBar progressBar2;
    private ImageView imgMediaPlayer;
    private SeekBar progressBarMedia2;
    private SeekBar progressBarMedia;
    private CustomTextView tvDuration;

    private static final int MAX_VOLUME = 100;
    /**
     * Supplied from outside through setPlayer and never created here; every lifecycle method below
     * dereferences it.
     */
    CustomMediaPlayer player;

    public void setPlayer(CustomMediaPlayer player) {
        this.player = player;
    }


    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onBackPress() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_foveo_activity_feed, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llMedia = (LinearLayout) view.findViewById(R.id.ll_media);
        progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
        imgMediaPlayer = (ImageView) view.findViewById(R.id.img_media_player);
        progressBarMedia2 =  (SeekBar) view.findViewById(R.id.progressBarMedia2);
        progressBarMedia =  (SeekBar) view.findViewById(R.id.progressBarMedia);
        tvDuration = (CustomTextView) view.findViewById(R.id.tv_duration);

        // Set Volume
        final float volume = (float) (1 - (Math.log(1) / Math.log(MAX_VOLUME)));
        // The volume above works out to 1 - 0 / log(100) = 1.0 because Math.log(1) is 0, so both
        // channels get full volume whatever MAX_VOLUME holds.
        player.getMediaPlayer().setVolume(volume, volume);


        imgMediaPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button toggles both ways: while playing it shows the play icon and stops;
                // otherwise it shows the pause icon and starts a new playSong call.
                if (player.isPlaying()) {

                    mPicasso
                            .load(R.drawable.play_icon_foveo)
                            .into(imgMediaPlayer);
                    player.stop();

                } else {
                    mPicasso
                            .load(R.drawable.pause)
                            .into(imgMediaPlayer);

                    // While the track prepares, the second seek bar replaces the first and the
                    // button is invisible, so it takes no taps until onPrepared shows it again.
                    progressBarMedia.setVisibility(View.GONE);
                    progressBarMedia2.setVisibility(View.VISIBLE);
                    imgMediaPlayer.setVisibility(View.INVISIBLE);

                    String url = "";

                    player.playSong(url, progressBarMedia2, tvDuration, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            // Preparation has finished, so the button is shown again before
                            // readytoPlaySong is called.
                            imgMediaPlayer.setVisibility(View.VISIBLE);
                            player.readytoPlaySong();
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // At the end of the track the icon returns to play and the player is
                            // stopped, the same state the stop branch above leaves.
                            mPicasso
                                    .load(R.drawable.play_icon_foveo)
                                    .into(imgMediaPlayer);
                            player.stop();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            DebugLog.e(what + "what Value ");
                            DebugLog.e(extra + "extra Value ");

                            // Any error, -1004 or another code, restores the button, stops the player
                            // and tells the user.
                            imgMediaPlayer.setVisibility(View.VISIBLE);
                            player.stop();
                            AlertUtils.showConfirmationDialog(mBaseActivity, "Unable to play this audio", null);
                            // Returning false reports the error as unhandled; if these listeners
                            // are the ones installed on the MediaPlayer, its contract then calls
                            // the completion listener as well.
                            return false;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only when the player is already playing, as when the view is rebuilt mid-track; the
        // player is given this view's seek bar and duration text so its updates land on views now
        // on screen.
        if (player.isPlaying()) {
            mPicasso
                    .load(R.drawable.pause)
                    .into(imgMediaPlayer);
            player.setSongProgressBar(progressBarMedia2);
            player.setmTextView(tvDuration);



        }
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }
}
