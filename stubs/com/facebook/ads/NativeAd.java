/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        loaded = false;
        // Only a flag is set here, while the SDK fetches the ad's content.
        config.answer(this, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
