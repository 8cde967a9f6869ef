/*
 * Robolectric tests that launch MainActivity afresh for each case and drive the app through its
 * list rows, player buttons, notification actions and audio-focus callbacks. start puts statics,
 * ad test mode and fake song lengths into a known state before building the activity. Each helper
 * action is followed by a short idle of the paused main looper so posted work runs. Results are
 * read from views, from the shown fragment's mMediaPlayer by reflection, and from the shadow
 * notification and audio managers.
 */
package com.quadatix.Beautifuldreams;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.quadatix.Beautifuldreams.Services.OnClearFromRecentService;
import com.quadatix.Beautifuldreams.ui.gallery.HomeFragment;
import com.quadatix.Beautifuldreams.ui.home.SongPlayerFragment;
import com.quadatix.Beautifuldreams.ui.maintest.MaintestFragment;
import com.quadatix.Beautifuldreams.ui.maintest.MaintestViewModel;
import com.quadatix.Beautifuldreams.utils.Constant;
import com.quadatix.Beautifuldreams.utils.Methods;
import com.quadatix.Beautifuldreams.utils.StatusBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of shared/JOBS.md, driven from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Every fake song reports this length in ms. The seek bar's max and the waits for a song to
     * end both come from it.
     */
    static final int SONG_MS = 60_000;
    /**
     * These arrays are indexed like the list rows, so entry n is the art, audio and title expected
     * for row n.
     */
    static final int[] ART = {R.drawable.album1, R.drawable.album2, R.drawable.album3};
    static final int[] RAW = {R.raw.song1, R.raw.song2, R.raw.song3};
    static final String[] NAMES = {"Moonlight Lullaby", "Starry Night", "Sweet Dreams"};

    /**
     * Kept so a test can walk the activity's lifecycle. tapWithAndWithoutInterstitial replaces
     * activity but not controller.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** The host's part: Robolectric's MediaPlayer decodes nothing, so each song gets a length. */
    static void giveSongsDurations() {
        // MediaInfo takes a duration and a preparation delay. Here every source reports 60 000 ms
        // and prepares at once, so playback can start within one idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    /**
     * Repeat mode 2 is the one job7's three presses come back to, shown with the plain repeat
     * icon.
     */
    @Before
    public void start() {
        // Each test is a new start of the app: statics hold what a fresh process would.
        ReflectionHelpers.setStaticField(SongPlayerFragment.class, "repeatMode", 2);
        // With test mode off, the ad stub answers every load with an error, so ads appear only in
        // tests that switch it on before the load.
        AdSettings.setTestMode(false);
        giveSongsDurations();
        // setup() runs create, start and resume and makes the window visible, so the rows are laid
        // out and clickable.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the tasks posted during start-up, such as the ad answers, before any test step.
        idle(100);
    }

    /**
     * The main looper is paused under Robolectric, so posted work and timers run only when the
     * clock is moved on here. idleFor runs everything due within ms.
     */
    void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    RecyclerView list() {
        return activity.findViewById(R.id.my_recycler_view);
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * getChildAt counts only attached rows, so n must be a visible row; job1 shows all three are.
     */
    void openSong(int n) {
        list().getChildAt(n).performClick();
        idle(100);
    }

    /**
     * This value means something only while SongPlayerFragment is shown. It is null once playback
     * has stopped for good.
     */
    MediaPlayer player() {
        return ReflectionHelpers.getField(shown(), "mMediaPlayer");
    }

    void press(int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Maps an ImageView back to the resource id its drawable was made from, so icons can be
     * compared with R.drawable ids.
     */
    int imageOf(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Index 0 is the player's notification because the app posts under one id. With nothing
     * posted, get(0) throws IndexOutOfBoundsException.
     */
    Notification notification() {
        return shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    /** Song n shows its title and art, is playing, and is the notification's track. */
    void assertPlaying(int n) {
        // Checking view, audio source, play state and notification together catches a skip that
        // updates some of them but not the rest.
        assertEquals(NAMES[n], ((TextView) activity.findViewById(R.id.textViewSongName)).getText().toString());
        assertEquals(ART[n], imageOf(R.id.imageViewAlbumArt));
        assertEquals(RAW[n], shadowOf(player()).getSourceResId());
        assertTrue(player().isPlaying());
        assertEquals(NAMES[n], notification().extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * This relies on the latest dialog being the timer picker. Entry 0 cancels the timer and entry
     * 1 is the 15-minute choice.
     */
    void chooseTimer(int entry) {
        press(R.id.timerbutton);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(entry), entry, entry);
        idle(100);
    }

    /**
     * Index 0 is previous, 1 is play/pause and 2 is next, the order CreateNotification adds them
     * in.
     */
    void fire(int action) throws Exception {
        notification().actions[action].actionIntent.send();
        idle(100);
    }

    /**
     * Only the latest focus request is visible, so the app must have asked for focus, as opening a
     * song does in job11.
     */
    AudioManager.OnAudioFocusChangeListener focus() {
        return shadowOf(activity.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
    }

    @Test
    public void job1_startShowsSongList() {
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(3, list().getChildCount());
        assertEquals(NAMES[1], ((TextView) list().getChildAt(1).findViewById(R.id.song_name)).getText().toString());
        ImageView art = list().getChildAt(1).findViewById(R.id.song_img);
        assertEquals(ART[1], shadowOf(art.getDrawable()).getCreatedFromResId());
        // Even with ad loads failing, ll_ad_main holds one child.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_ad_main)).getChildCount());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void job2_tapOpensPlayerOnBackStack() {
        // The tapped row's index lands in Constant.mPosition. The player goes on the back stack,
        // so Back returns to the list.
        openSong(1);
        assertEquals(1, Constant.mPosition);
        assertTrue(shown() instanceof SongPlayerFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void job3_playerShowsAndPlaysSong() {
        // Switched on before the tap so the player's native ad loads into templateContainertop.
        AdSettings.setTestMode(true);
        openSong(2);
        assertPlaying(2);
        assertEquals("channel1", notification().getChannelId());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.templateContainertop)).getChildCount());
        // getNextStartedService pops the oldest recorded start intent, here the one for
        // OnClearFromRecentService.
        assertEquals(OnClearFromRecentService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void job4_playPauseToggles() {
        // Each press must change the player, the on-screen button and the notification's middle
        // action together.
        openSong(0);
        press(R.id.buttonPlayPause);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, imageOf(R.id.buttonPlayPause));
        assertEquals(R.drawable.ic_play_arrow_black_24dp, notification().actions[1].icon);
        press(R.id.buttonPlayPause);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, imageOf(R.id.buttonPlayPause));
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, notification().actions[1].icon);
    }

    @Test
    public void job5_nextAndPrevious() {
        openSong(1);
        press(R.id.buttonNextSong);
        assertPlaying(2);
        press(R.id.buttonPreviousSong);
        assertPlaying(1);
    }

    @Test
    public void job6_rewindGoesBackTenSeconds() {
        openSong(0);
        idle(15_000);
        // The 100 ms idle inside press() plays on after the rewind, hence before + 100 - 10 000.
        // If before were 15 000, the player must read 5 100.
        int before = player().getCurrentPosition();
        press(R.id.buttonRewind);
        assertEquals(before + 100 - 10_000, player().getCurrentPosition());
    }

    @Test
    public void job7_repeatButtonCyclesModes() {
        // From mode 2 the cycle runs no repeat, repeat one, then repeat again, three presses to a
        // full turn.
        openSong(0);
        press(R.id.buttonRepeadsong);
        assertEquals(R.drawable.ic_no_repeat_black_24dp, imageOf(R.id.buttonRepeadsong));
        press(R.id.buttonRepeadsong);
        assertEquals(R.drawable.ic_repeat_one_black_24dp, imageOf(R.id.buttonRepeadsong));
        press(R.id.buttonRepeadsong);
        assertEquals(R.drawable.ic_repeat_black_24dp, imageOf(R.id.buttonRepeadsong));
    }

    @Test
    public void job8_seekBarFollowsAndSeeks() {
        openSong(0);
        idle(3_000);
        SeekBar bar = activity.findViewById(R.id.song_seekbar);
        assertEquals(SONG_MS, bar.getMax());
        // A floor of 2 000 after 3 s lets the bar lag playback by up to a second.
        assertTrue(bar.getProgress() >= 2_000);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40_000, true);
        // idle(0) runs the tasks already due without moving the clock.
        idle(0);
        assertEquals(40_000, player().getCurrentPosition());
    }

    @Test
    public void job9_sleepTimerCountsDownThenStops() {
        // Entry 1 is 15 minutes. After 61 s the display reads 15:00 - 1:01 = 13:59, so it starts
        // with 00:13:5. The next 14 minutes pass the end, when the player is gone and the button
        // shows play.
        openSong(0);
        chooseTimer(1);
        assertEquals("Stop after", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        idle(61_000);
        assertTrue(((TextView) activity.findViewById(R.id.timertext)).getText().toString().startsWith("00:13:5"));
        assertTrue(player().isPlaying());
        idle(14 * 60_000);
        assertNull(player());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, imageOf(R.id.buttonPlayPause));
    }

    @Test
    public void job10_notificationButtonsBroadcastActions() throws Exception {
        // getSavedIntent exposes the Intent inside each PendingIntent. Firing next from song 0
        // must land on song 1.
        openSong(0);
        Notification.Action[] actions = notification().actions;
        String[] names = {"actionprevious", "actionplay", "actionnext"};
        for (int i = 0; i < 3; i++) {
            Intent sent = shadowOf(actions[i].actionIntent).getSavedIntent();
            assertEquals("TRACKS_TRACKS", sent.getAction());
            assertEquals(names[i], sent.getStringExtra("actionname"));
        }
        fire(2);
        assertPlaying(1);
    }

    @Test
    public void job11_audioFocusPausesAndResumes() {
        openSong(0);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player().isPlaying());
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());
    }

    @Test
    public void job12_clearFromRecentsCancelsNotification() {
        openSong(0);
        // Robolectric has no recents screen, so onTaskRemoved is called directly on a service
        // built from the same start intent. startCommand(0, 1) passes flags 0 and start id 1.
        Intent started = shadowOf(activity).getNextStartedService();
        ServiceController<OnClearFromRecentService> service =
                Robolectric.buildService(OnClearFromRecentService.class, started).create().startCommand(0, 1);
        service.get().onTaskRemoved(started);
        assertTrue(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void job13_leavingPlayerReleasesEverything() {
        // Leaving the player must release the MediaPlayer to END, remove the notification,
        // unregister every receiver and show the action bar again.
        openSong(0);
        MediaPlayer playing = player();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void job14_maintestFragmentInflatesWithViewModel() {
        MaintestFragment fragment = MaintestFragment.newInstance();
        // commitNow runs the transaction at once, so the view and view model exist without idling.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow();
        assertTrue(fragment.getView() != null);
        assertTrue(ReflectionHelpers.getField(fragment, "mViewModel") instanceof MaintestViewModel);
    }

    @Test
    public void job15_nativeAdsRenderIntoContainers() {
        // With test mode off the load fails and nothing is added. The 250 dp height is expected in
        // pixels, 500 at density 2. The banner call then adds a second view.
        LinearLayout container = new LinearLayout(activity);
        Methods.createAndLoadNativeAd(activity, container);
        idle(100);
        assertEquals(0, container.getChildCount());
        AdSettings.setTestMode(true);
        Methods.createAndLoadNativeAd(activity, container);
        idle(100);
        assertEquals(1, container.getChildCount());
        assertEquals((int) (250 * activity.getResources().getDisplayMetrics().density),
                container.getChildAt(0).getLayoutParams().height);
        Methods.createbannerAndLoadNativeAd(activity, container);
        idle(100);
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void job16_statusBarHelpers() {
        Methods.setStatusColor(activity.getWindow());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
        StatusBarView spacer = new StatusBarView(activity);
        // A top inset of 24 px must become the spacer's measured height.
        spacer.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        spacer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(24, spacer.getMeasuredHeight());
    }

    @Test
    public void wrapsAtFirstAndLastSong() {
        // Previous from song 0 wraps to 2, and next from 2 wraps to 0. The last step lets song 2
        // run its full 60 s under the starting mode and expects song 0 to play on.
        openSong(0);
        press(R.id.buttonPreviousSong);
        assertPlaying(2);
        press(R.id.buttonNextSong);
        assertPlaying(0);
        press(R.id.buttonPreviousSong);
        idle(SONG_MS);
        assertPlaying(0);
    }

    @Test
    public void repeatOneReplaysAndNoRepeatStops() {
        // Two presses from mode 2 give repeat one, so the finished song restarts on a new
        // MediaPlayer while the old one ends. Two more presses reach no repeat, so the next end
        // stops playback, clears the bar and shows play.
        openSong(1);
        press(R.id.buttonRepeadsong);
        press(R.id.buttonRepeadsong);
        MediaPlayer first = player();
        idle(SONG_MS);
        assertPlaying(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(player().getCurrentPosition() < SONG_MS / 2);
        press(R.id.buttonRepeadsong);
        press(R.id.buttonRepeadsong);
        idle(SONG_MS);
        assertNull(player());
        SeekBar bar = activity.findViewById(R.id.song_seekbar);
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, imageOf(R.id.buttonPlayPause));
        // A user seek with no player must not throw; reaching the end of the test is the check.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5_000, true);
    }

    @Test
    public void sleepTimerCancelAndNothingPlaying() {
        openSong(0);
        // Entry 0 after entry 1 cancels the running timer, so 16 minutes later the song still
        // plays.
        chooseTimer(1);
        chooseTimer(0);
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.timertext)).getText().toString());
        idle(16 * 60_000);
        assertTrue(player().isPlaying());
        // With playback paused, the timer button only shows a toast and opens no dialog, checked
        // against the dialog seen before the press.
        press(R.id.buttonPlayPause);
        Dialog timerDialog = ShadowDialog.getLatestDialog();
        press(R.id.timerbutton);
        assertEquals("Play song first", ShadowToast.getTextOfLatestToast());
        assertEquals(timerDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapWithAndWithoutInterstitial() {
        openSong(0);
        // With ads off the interstitial never loads, so nothing is displayed. A new activity built
        // in test mode preloads one, which is displayed and dismissed before the player opens.
        assertTrue(ShadowLog.getLogsForTag("FBAudienceNetwork").stream().noneMatch(l -> l.msg.contains("displayed")));
        AdSettings.setTestMode(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        openSong(0);
        assertTrue(ShadowLog.getLogsForTag("FBAudienceNetwork").stream().anyMatch(l -> l.msg.contains("dismissed")));
        assertTrue(shown() instanceof SongPlayerFragment);
    }

    @Test
    public void audioFocusTransientVersusPermanentLoss() {
        // A transient loss then a gain resumes only if the user had not paused. A permanent loss
        // releases the player.
        openSong(0);
        press(R.id.buttonPlayPause);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player().isPlaying());
        press(R.id.buttonPlayPause);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(player());
    }

    @Test
    public void notificationActionsAfterPauseAndPlay() throws Exception {
        openSong(0);
        // Play in the notification toggles like the on-screen button, and previous from song 0
        // wraps to 2.
        fire(1);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, notification().actions[1].icon);
        fire(1);
        assertTrue(player().isPlaying());
        fire(0);
        assertPlaying(2);
        // Walking the activity through stop and restart checks that the receiver still answers
        // afterwards: next from song 2 wraps to 0.
        controller.pause().stop().restart().resume();
        fire(2);
        assertPlaying(0);
    }
}
