/*
 * Shows the song list on launch. It inflates activity_main, starts an interstitial load, then adds
 * HomeFragment to the container on a first start only.
 */
package com.quadatix.Beautifuldreams;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatix.Beautifuldreams.ui.gallery.HomeFragment;
import com.quadatix.Beautifuldreams.utils.Methods;

/**
 * Launcher activity: holds the song list in nav_host_fragment, which HomeFragment later replaces
 * with the player, and preloads the interstitial shown when a song is opened.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Methods.LoadInterstitialFacebook(this);
        // After recreation the fragment manager restores the shown fragment itself, so adding
        // again would stack a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host_fragment, new HomeFragment())
                    .commit();
        }
    }
}
