/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
