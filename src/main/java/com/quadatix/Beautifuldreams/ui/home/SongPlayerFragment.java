package com.quadatix.Beautifuldreams.ui.home;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quadatix.Beautifuldreams.CreateNotification;
import com.quadatix.Beautifuldreams.R;
import com.quadatix.Beautifuldreams.Services.OnClearFromRecentService;
import com.quadatix.Beautifuldreams.Track;
import com.quadatix.Beautifuldreams.interfacee.Playable;
import com.quadatix.Beautifuldreams.utils.Constant;
import com.quadatix.Beautifuldreams.utils.Methods;

import dyanamitechetan.vusikview.VusikView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SongPlayerFragment extends Fragment implements View.OnClickListener, Playable {
    TextView mSongNameTextView, timertext;
    /**
     * ImageView for the album art of the song.
     */
    ImageView mSongAlbumArt;
    /**
     * ImageButton for playing and pausing a song.
     */
    ImageButton mPlayPauseButton;
    /**
     * ImageButton for switching the repeat mode.
     */
    ImageButton mRepeatButton;
    /**
     * ImageButton for rewinding a song.
     */
    ImageButton mRewindButton;
    /**
     * ImageButton for the sleep timer.
     */
    ImageButton timerbutton;
    /**
     * Handler used to update the song progress bar.
     */
    private Handler handler = new Handler();
    /**
     * Kept separate from handler so that the seek bar loop's removeCallbacks calls never touch the
     * pending sleep stop.
     */
    private Handler timerHandler = new Handler();
    /**
     * ImageButton for skipping to the previous song.
     */
    ImageButton mSkipPreviousButton;
    /**
     * ImageButton for skipping to the next song.
     */
    ImageButton mSkipForwardButton;
    /**
     * Stores the current index of the song in the tracks list that their information is displayed on the screen.
     */
    private int mCurrentIndex;
    /**
     * Stores an amount of milliseconds to skip back a song by decreasing the playback position.
     */
    private final int rewindAmountInMs = 10000;
    LinearLayout linearLayout2;
    /**
     * The MediaPlayer used for playing the songs.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * SeekBar use to display the progress of the a song and let the users skip to any point of the song.
     */
    SeekBar seekBar;
    /**
     * AudioManager for requesting and abandoning the audio focus.
     */
    private AudioManager mAudioManager;
    NotificationManager notificationManager;
    /**
     * Represents the state of the player. If the player is paused, we will set it to true, otherwise false.
     */
    private boolean isPaused;

    private LinearLayout mNativeAdContainertop;
    CharSequence timerList[]; //timer options shown in the dialog
    String timerlistnumber[]; //minutes for each timer option
    AlertDialog alertDialog1;
    VusikView vusikView;

    int myImageList[];

    TypedArray arraysongs, arrayimages; // declare types array to store reference of resources
    // String Array to store the song names
    String arraynamesong[];
    List<Track> tracks;

    public SongPlayerFragment() {
    }

    boolean showing;

    /**
     * Listener on the MediaPlayer to perform an operation once the playback of a song has completed.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            endOfTheSong();
        }
    };

    /**
     * Listener on the MediaPlayer to adjust the length of the SeekBar. In addition to starting a Runnable thread for handling
     * the automatic progression of the playback.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            seekBar.setMax(mMediaPlayer.getDuration());
            // Removes any loop that is already queued before posting, so only one progress loop
            // runs at a time.
            handler.removeCallbacks(moveSeekBarThread);
            handler.postDelayed(moveSeekBarThread, 100);
        }
    };

    /**
     * Listener on the AudioManager in order to stop or play the sound according to the state of the audio focus after
     * the state of the AudioFocus has changed.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusState) {
            if (focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                if (mMediaPlayer.isPlaying()) {
                    //Audio focus lost temporarily, so pause the playback right away. However, we do not want to release the mediaPlayer
                    //since we are expecting to regain the focus very soon.
                    mMediaPlayer.pause();
                    isPaused = false;
                } else {
                    //If the song wasn't playing when we lost the focus, we should set the isPaused to true so when it gains the focus
                    //again, it will not start playing the song.
                    isPaused = true;
                }
            } else if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
                if (!isPaused) {
                    //We can play the song because we have the focus and also the user didn't interrupt the playback by pressing the
                    //pause button after we regained the focus but before we called this method.
                    mMediaPlayer.start();
                }

            } else if (focusState == AudioManager.AUDIOFOCUS_LOSS) {
                // On a permanent focus loss the player is released. The next play request goes
                // through startSong with a null player, so a new player is built for
                // mCurrentIndex.
                releaseMediaPlayer();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        setHasOptionsMenu(true);
        // The starting index comes from Constant.mPosition and must be a valid index into
        // songs_name. It is used below without a range check.
        mCurrentIndex = Constant.mPosition;

        mNativeAdContainertop = root.findViewById(R.id.templateContainertop);
        Methods.createbannerAndLoadNativeAd(getActivity(), mNativeAdContainertop);
        timerList = getResources().getStringArray(R.array.timer_item);
        timerlistnumber = getResources().getStringArray(R.array.timer_number);



        vusikView = root.findViewById(R.id.vusik);
        myImageList = new int[]{R.drawable.moon, R.drawable.moon2};

        Resources res = getResources();
        arraysongs = res.obtainTypedArray(R.array.songs_raw);
        arrayimages = res.obtainTypedArray(R.array.songs_img);
        arraynamesong = res.getStringArray(R.array.songs_name);


            tracks = new ArrayList<>();
            for (int i = 0; i < arraynamesong.length; i++) {
                // The three resource arrays are read in parallel by index, and songs_name sets the
                // count. So songs_raw and songs_img need at least as many entries. The value 2 is
                // what getResourceId returns for an entry that is not a resource.
                tracks.add(new Track(arraynamesong[i], arrayimages.getResourceId(i, 2), arraysongs.getResourceId(i, 2)));
            }

        // The notification channel, receiver (onStart) and service are set up only on Android O
        // and above.
        // Below O, notificationManager stays null, which is why onDestroy repeats the same version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            getActivity().startService(new Intent(getActivity().getBaseContext(), OnClearFromRecentService.class));
        }

        timertext = root.findViewById(R.id.timertext);
        timerbutton = root.findViewById(R.id.timerbutton);
        timerbutton.setOnClickListener(this);
        linearLayout2 = root.findViewById(R.id.linearLayout2);

        // Reference the TextView widget of the view that you inflated via the id found in fragment_home.xml.
        mSongNameTextView = root.findViewById(R.id.textViewSongName);
        mSongNameTextView.setText(arraynamesong[mCurrentIndex]);
        // Get access to the ImageView for the album art of the song and set it from the images array.
        mSongAlbumArt = root.findViewById(R.id.imageViewAlbumArt);
        mSongAlbumArt.setImageDrawable(arrayimages.getDrawable(mCurrentIndex));
        arraysongs.recycle();
        arrayimages.recycle();

        seekBar = root.findViewById(R.id.song_seekbar);

        mPlayPauseButton = root.findViewById(R.id.buttonPlayPause);
        mPlayPauseButton.setOnClickListener(this);

        mRewindButton = root.findViewById(R.id.buttonRewind);
        mRewindButton.setOnClickListener(this);

        mRepeatButton = root.findViewById(R.id.buttonRepeadsong);
        mRepeatButton.setOnClickListener(this);

        mSkipForwardButton = root.findViewById(R.id.buttonNextSong);
        mSkipForwardButton.setOnClickListener(this);

        mSkipPreviousButton = root.findViewById(R.id.buttonPreviousSong);
        mSkipPreviousButton.setOnClickListener(this);

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        vusikView
                .setImages(myImageList)
                .start();
        // Playback and the notification start as soon as the view is created, without a press.
        onTrackPlay();
        return root;
    }

    int position = 0;
    /**
     * Starts as true because onCreateView begins playback right away.
     */
    boolean isPlaying = true;
    CountDownTimer cTimer = null;
    Runnable stopPlaybackRun = null;

    private void timersleep(int timer) {
        // The value 0 cancels the sleep timer. It clears the display, removes the pending stop and
        // cancels the countdown, but leaves playback running.
        if (timer == 0) {
            timertext.setText("00:00:00");
            // remove the pending block
            timerHandler.removeCallbacks(stopPlaybackRun);
            cancelTimer();

            return;
        }
        startCountDownTimer(timer);
        // Drops any stop that is still pending, so that choosing a new duration replaces the old
        // one instead of adding a second stop.
        if (stopPlaybackRun != null) {
            timerHandler.removeCallbacks(stopPlaybackRun);
        }
        stopPlaybackRun = new Runnable() {
            @Override
            public void run() {
                onTrackPause();
                seekBar.setProgress(0);

                releaseMediaPlayer();
            }
        };

        // The timer value is in minutes. For example, 30 becomes 30 * 60000 = 1,800,000 ms before
        // playback is paused and the player is released.
        timerHandler.postDelayed(stopPlaybackRun, timer * 60000);

    }


    private void startCountDownTimer(final int timer) {
        // The countdown is only created while a player exists. The dialog that calls into here is
        // only offered while a song is playing.
        if (mMediaPlayer != null) {

            cancelTimer();
            // This only drives the on-screen countdown, ticking every 1000 ms. The actual stop is
            // the separate runnable on timerHandler, so cancelling this timer alone does not stop
            // the stop.
            cTimer = new CountDownTimer(timer * 60000, 1000) {

                public void onTick(long millisUntilFinished) {
                    timertext.setText(hmsTimeFormatter(millisUntilFinished));

                }

                public void onFinish() {
                    timertext.setText("00:00:00");

                }
            };
            cTimer.start();
        }
    }

    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();

    }

    private String hmsTimeFormatter(long milliSeconds) {

        // Splits the remaining time into hours, leftover minutes and leftover seconds. For
        // example, 5,430,000 ms is 5430 s, which is shown as "01:30:30".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
    }

    /**
     * OnClickListener for all of the player buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonPlayPause) {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {

                    onTrackPause();

                } else {
                    onTrackPlay();
                }

            } else {
                onTrackPlay();
            }
        } else if (v.getId() == R.id.buttonRewind) {
            if (mMediaPlayer != null) {
                //Rewind the position of the song with the amount of rewindAmountInMs milliseconds.
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() - rewindAmountInMs);
            }

        } else if (v.getId() == R.id.buttonRepeadsong) {

            if(repeatMode==0){
                repeatMode =1;
                mRepeatButton.setImageResource(R.drawable.ic_repeat_one_black_24dp);
            }else if(repeatMode ==1){
                repeatMode =2;
                mRepeatButton.setImageResource(R.drawable.ic_repeat_black_24dp);
            }else {
                repeatMode = 0;
                mRepeatButton.setImageResource(R.drawable.ic_no_repeat_black_24dp);
            }
        } else if (v.getId() == R.id.buttonNextSong) {

            onTrackNext();


        } else if (v.getId() == R.id.buttonPreviousSong) {
            onTrackPrevious();


        } else if (v.getId() == R.id.timerbutton) {
            // The sleep timer is only offered while a song is playing, because startCountDownTimer
            // does nothing without a player.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                CreateAlertDialogWithRadioButtonGroup();
            } else {
                Toast.makeText(getActivity(), "Play song first", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void CreateAlertDialogWithRadioButtonGroup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Stop after");

        builder.setSingleChoiceItems(timerList, -1, new DialogInterface.OnClickListener() // -1 for no choice selected by default
        {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // timerlistnumber is matched to timerList by position, and each entry is parsed as
                // a whole number of minutes. An entry of "0" cancels the timer.
                timersleep(Integer.valueOf(timerlistnumber[i]));
                alertDialog1.dismiss();
            }
        });

        alertDialog1 = builder.create();

        alertDialog1.show();
    }

    /**
     * Moves to the next song and starts playing it without updating the notification.
     */
    public void nextSong() {
        // Wraps around the list. For example, with 5 songs, index 4 becomes (4 + 1) % 5 = 0.
        mCurrentIndex = (mCurrentIndex + 1) % arraynamesong.length;
        releaseMediaPlayer();
        setUpNewSong();
    }

    /**
     * Repeat mode is static, so it is shared by every instance of this fragment and survives when
     * the fragment is recreated. It cycles 0 → 1 → 2 → 0 on each press of the repeat button and
     * starts at 2.
     */
    private static int repeatMode =2; // 0 = no repeat, 1 = repeat one, 2 = repeat all

    public void endOfTheSong() {
        // Repeat-one releases the finished player and rebuilds one for the same index, so the
        // current song starts again from the beginning.
        if(repeatMode ==1) {
                mMediaPlayer.seekTo(0);
                releaseMediaPlayer();
                setUpNewSong();
            } else if (repeatMode ==2) {
                // Repeat-all advances through onTrackNext, which wraps from the last track to the
                // first and also refreshes the notification.
                onTrackNext();
            }else  {

                // With no repeat, playback ends here. The bar is reset and the player released, so
                // the next play press starts the same track from the start.
                onTrackPause();
                seekBar.setProgress(0);
                releaseMediaPlayer();
            }


    }

    /**
     * This mehod is called to setup a new song for playing.
     */
    private void setUpNewSong() {
        Log.d("mCurrentIndex", String.valueOf(mCurrentIndex));
        mMediaPlayer = MediaPlayer.create(getActivity(), (tracks.get(mCurrentIndex)).getSong());
            setUpSeekBar();

        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mSongNameTextView.setText((tracks.get(mCurrentIndex)).getTitle());
        mSongAlbumArt.setImageResource((tracks.get(mCurrentIndex)).getImage());
        startSong();
    }

    private void setUpSeekBar() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player, and only while one exists. The progress
                // loop's own setProgress calls arrive with fromUser false, so they do not seek and
                // loop back.
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A Runnable thread to handle the progression of the playback. This thread will be executed one every second (1000 milliseconds) and loops
     * inside the seekBar.setProgress to adjust the progress of the SeekBar along with the progress of the playback.
     */
    private Runnable moveSeekBarThread = new Runnable() {
        public void run() {
            // The loop reschedules itself only while playing, so it ends on pause. startSong and
            // onPrepared post it again when playback resumes.
            if (mMediaPlayer.isPlaying()) {
                seekBar.setMax(mMediaPlayer.getDuration());
                seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 1000); //Looping the thread after 1 second
            }
        }
    };

    /**
     * This method will create a new MediaPlayer to play the song if it was called for the first time, also it resumes playing the song if it was
     * paused earlier and even played the song all over again from the beginning if it was ended earlier.
     */
    private void startSong() {
        // Request audio focus for playback.
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // If focus is refused, nothing starts and the play/pause icon is left unchanged.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // We have audio focus now.
            //If mediaPlayer is not null, it means we already loaded this song and we just paused it therefore we don't need
            //to create a media player from the beginning and we want to resume the song where we paused it.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
                // Needed after a resume because the progress loop stopped itself while paused.
                handler.postDelayed(moveSeekBarThread,100);
            } else {
                //Starting the song all over again.
                setUpNewSong(); //NO need to call playMediaPlayer here since setUpNewSong will handle it.
            }
            mPlayPauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        }
    }

    /**
     * This method will clear the MediaPlayer by releasing the player in order to release the memory for fixing the memory
     * leak and abandoning the audio focus.
     */
    private void releaseMediaPlayer() {
        // The callback is removed before the player is nulled because moveSeekBarThread
        // dereferences mMediaPlayer.
        handler.removeCallbacks(moveSeekBarThread);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset(); //Resets the MediaPlayer to its uninitialized state.
            mMediaPlayer.release(); //Releases resources associated with this MediaPlayer object.

            mMediaPlayer = null;
            // Focus is abandoned only when a player existed. A second call with no player does
            // nothing.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Receives the notification button broadcasts. It is unregistered in onStop, where
        // exceptions are swallowed so that a receiver that was never registered does not crash
        // the stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter("TRACKS_TRACKS"));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {
        }
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player and audio focus when the fragment is destroyed, so playback does not
        // continue afterwards.
        releaseMediaPlayer(); //Make sure that mediaPlayer is released before closing the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.cancelAll();
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same id does not create a second channel. Importance LOW
            // posts the notification without sound.
            NotificationChannel notificationChannel = new NotificationChannel(CreateNotification.CHANNEL_ID
                    , "KOD Dev", NotificationManager.IMPORTANCE_LOW);

            notificationManager = getActivity().getSystemService(NotificationManager.class);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Receive the intent related to the 3 notification buttons, and after that perform the desired action.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The button is identified by the "actionname" extra. Values other than the three
            // listed here are ignored.
            String action = intent.getExtras().getString("actionname");
            switch (action) {
                case CreateNotification.ACTION_PLAY:
                    // The notification toggle relies on the isPlaying flag rather than on the
                    // player's state. That flag is set only by onTrackPlay and onTrackPause.
                    if (isPlaying){
                        onTrackPause();
                    }else {
                        onTrackPlay();
                    }

                    break;
                case CreateNotification.ACTION_NEXT:
                    onTrackNext();
                    break;
                case CreateNotification.ACTION_PREVIOUS:
                    onTrackPrevious();
                    break;
            }
        }
    };


    @Override
    public void onTrackPrevious() {
        // Stepping back from the first track wraps to the last one. For example, with 5 songs,
        // index 0 becomes 4.
        if (mCurrentIndex <= 0) {
            mCurrentIndex = arraynamesong.length- 1;
        } else {
            mCurrentIndex--;
            mCurrentIndex = mCurrentIndex % arraynamesong.length;
        }

        CreateNotification.createNotification(getActivity()
                , tracks.get(mCurrentIndex), R.drawable.ic_pause_circle_filled_black_24dp, mCurrentIndex, tracks.size() - 1);
        mSongNameTextView.setText((tracks.get(mCurrentIndex)).getTitle());
        // The old player and its audio focus are released before setUpNewSong creates the player
        // for the new index.
        releaseMediaPlayer();
        setUpNewSong();
    }

    @Override
    public void onTrackPlay() {
        CreateNotification.createNotification(getActivity()
                , tracks.get(mCurrentIndex), R.drawable.ic_pause_circle_filled_black_24dp, mCurrentIndex, tracks.size() - 1);
        mPlayPauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        mSongNameTextView.setText((tracks.get(mCurrentIndex)).getTitle());
        isPlaying = true;
        startSong();
    }

    @Override
    public void onTrackPause() {
        if (mMediaPlayer != null) {
            CreateNotification.createNotification(getActivity().getApplicationContext()
                    , tracks.get(mCurrentIndex), R.drawable.ic_play_arrow_black_24dp, mCurrentIndex, tracks.size() - 1);
            mPlayPauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            mSongNameTextView.setText((tracks.get(mCurrentIndex)).getTitle());
            mMediaPlayer.pause();
            isPaused = true;
            isPlaying = false;
        }
    }

    @Override
    public void onTrackNext() {
        mCurrentIndex = (mCurrentIndex + 1) % arraynamesong.length;

        CreateNotification.createNotification(getActivity()
                , tracks.get(mCurrentIndex), R.drawable.ic_pause_circle_filled_black_24dp, mCurrentIndex, tracks.size() - 1);

        mSongNameTextView.setText((tracks.get(mCurrentIndex)).getTitle());
        releaseMediaPlayer();
        setUpNewSong();
    }


}
