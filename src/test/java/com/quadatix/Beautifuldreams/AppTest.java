package com.quadatix.Beautifuldreams;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.Beautifuldreams.ui.gallery.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of shared/JOBS.md, driven from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final int SONG_MS = 60_000;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** The host's part: Robolectric's MediaPlayer decodes nothing, so each song gets a length. */
    static void giveSongsDurations() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    @Before
    public void start() {
        giveSongsDurations();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    RecyclerView list() {
        return activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void job1_startShowsSongList() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertEquals(3, list().getChildCount());
        assertEquals("Starry Night", ((TextView) list().getChildAt(1).findViewById(R.id.song_name)).getText().toString());
        ImageView art = list().getChildAt(1).findViewById(R.id.song_img);
        assertEquals(R.drawable.album2, shadowOf(art.getDrawable()).getCreatedFromResId());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_ad_main)).getChildCount());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
