/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The stand-in runs no ads process, so the app always runs in its own. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    /** Nothing to set up: loads are answered in this process by LoadAdConfig. */
    public static void initialize(Context context) {
    }
}
