/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener that a load answers. */
public class LoadAdConfig {
    final AdListener listener;

    LoadAdConfig(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread after the load call returns: in test mode the ad is loaded,
     * else the load fails as with no fill.
     */
    void answer(final Ad ad, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only this flag decides the outcome, whereas the SDK's result depends on placement,
            // network and ad type.
            if (AdSettings.testMode) {
                onLoaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            } else if (listener != null) {
                listener.onError(ad, new AdError("No fill: no ad was served"));
            }
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
