/*
 * Loads and shows Facebook Audience Network ads (a banner, an interstitial, a rendered native ad
 * and a native banner) and makes the status bar transparent. Ads and listeners sit in static
 * fields, so each load replaces the ad kept by the previous load. The interstitial path needs an
 * order: build Methods with an InterAdListener, call LoadInterstitialFacebook, then
 * showInterstitialAds. After that, each dismissal calls closeAds and starts the next load. Native
 * ads render into the container passed at load time once the SDK reports them loaded.
 */
package com.quadatix.Beautifuldreams.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.quadatix.Beautifuldreams.interfacee.FacebookID;
import com.quadatix.Beautifuldreams.interfacee.InterAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class Methods {
    /**
     * Static, so the listener comes from whichever Methods was last built with one; it must be set
     * before an interstitial is shown or dismissed.
     */
    private static InterAdListener interAdListener;
    private static AdView adView;
    /**
     * The current native ad; onAdLoaded compares against it so that only the newest load renders.
     */
    static NativeAd mNativeAd;
    private static InterstitialAd interstitialAd;

    private static NativeBannerAd mNativeBannerAd;
    /**
     * The last rendered native ad view, which updateAdViewParams resizes.
     */
    private static View mAdView;
    private AdListener adListenerdetails;
    private static NativeAdListener nativeAdListener;
    private static NativeAdListener nativeBannerAdListener;
    private InterstitialAdListener myinterAdListener;
    private Context context;

    /**
     * Stores only the context and leaves the static interstitial listener as it was.
     */
    public Methods(Context activity) {
        context = activity;
    }

    /**
     * Besides the context, replaces the static listener that every interstitial show and dismissal
     * goes through.
     */
    public Methods(Context activity, InterAdListener listener) {
        this.context = activity;
        interAdListener = listener;
    }

    /**
     * On API 21 and above, lets window content lay out under the status bar with stable insets and
     * makes the bar transparent; older versions are left unchanged.
     */
    public static void setStatusColor(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Each call builds a new 50dp banner and appends it, so two calls on one container show two
     * banners, while the static adView keeps only the newest.
     */
    public static void showBannerAd(LinearLayout adContainer, Context context) {

        adView = new AdView(context, FacebookID.banner, AdSize.BANNER_HEIGHT_50);

        adContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().build());
    }

    /**
     * Requires LoadInterstitialFacebook to have run. When no ad is ready, closeAds is called at
     * once so the caller carries on as if an ad had been closed.
     */
    public static void showInterstitialAds() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interAdListener.closeAds();
        }
    }

    /**
     * Replaces the static interstitial with a new one for the interstitial placement id and starts
     * loading it; the listener reloads after every dismissal, so one call keeps an ad queued for
     * each later show.
     */
    public static void LoadInterstitialFacebook(Context context) {

        interstitialAd = new InterstitialAd(context, FacebookID.interstitialads);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                // The listener is told first, then the next ad starts loading so a later
                // showInterstitialAds call can find one ready.
                interAdListener.closeAds();
                // This reads the static field, so after a newer LoadInterstitialFacebook call it
                // reloads the ad now held there.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logged; with no loaded ad, showInterstitialAds falls back to closeAds.
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        };

        // The listener is attached before loadAd so that load results such as onAdLoaded and
        // onError are reported to it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Replaces the static native ad and loads it; the listener keeps the context and container
     * until the load callback runs, then renders into that container.
     */
    public static void createAndLoadNativeAd(final Context context, final ViewGroup mNativeAdContainer) {
        mNativeAd = new NativeAd(context, FacebookID.nativead);
        nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");
                // Example: if this method runs twice before the first ad loads, mNativeAd holds
                // the second, so the first ad's callback returns here and only the second is
                // rendered.
                if (mNativeAd == null || mNativeAd != ad) {
                    // Ignore callbacks for ads other than the current one
                    return;
                }
                // Render the ad into the container
                reloadAdContainer(context, mNativeAdContainer);
            }


            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FBAudienceNetwork", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FBAudienceNetwork", "Native ad impression logged!");
            }
        };
        // Load the Native Ad into the mNativeAd object. Register a listener to be notified when the ad is loaded
        mNativeAd.loadAd(
                mNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Renders the current native ad as a black card with white title, light gray description and a
     * white button; returns without touching the container if the context is null or no loaded ad
     * is held.
     */
    private static void reloadAdContainer(Context context, ViewGroup mNativeAdContainer) {

        if (context == null) {
            return;
        }

        if (mNativeAd == null || !mNativeAd.isAdLoaded()) {
            return;
        }

        // Clearing first makes a repeated render replace the previous ad view instead of stacking
        // another one.
        mNativeAdContainer.removeAllViews();

        NativeAdViewAttributes attributes = new NativeAdViewAttributes(context)
                .setBackgroundColor(Color.BLACK)
                .setTitleTextColor(Color.WHITE)
                .setDescriptionTextColor(Color.LTGRAY)
                .setButtonBorderColor(Color.BLACK)
                .setButtonTextColor(Color.BLACK)
                .setButtonColor(Color.WHITE);

        mAdView = NativeAdView.render(context, mNativeAd, attributes);
        // Height 0 is only a starting value; updateAdViewParams sets the real height right after
        // the view is added.
        mNativeAdContainer.addView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        updateAdViewParams();
    }

    private static void updateAdViewParams() {
        if (mAdView == null) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = mAdView.getLayoutParams();
        // Converts 250dp to pixels with the system display density; for example, density 2.0 gives
        // 500 pixels.
        layoutParams.height = (int) (250 * Resources.getSystem().getDisplayMetrics().density);
        mAdView.setLayoutParams(layoutParams);
        mAdView.requestLayout();
    }

    /**
     * Loads a native banner with the same placement id as the native ad and renders it with the
     * 120-high template; each successful load appends one more view, and nothing is cleared first.
     */
    public static void createbannerAndLoadNativeAd(final Context context, final ViewGroup mNativeAdContainer) {
        mNativeBannerAd = new NativeBannerAd(context, FacebookID.nativead);
        nativeBannerAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the native banner ad and add it to the container
                View adView = NativeBannerAdView.render(context, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                mNativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // load the ad
        mNativeBannerAd.loadAd(
                mNativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeBannerAdListener)
                        .build());
    }
}
