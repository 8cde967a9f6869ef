/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** A plain block in the attributes' background colour. */
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        View view = new View(context);
        view.setBackgroundColor(attributes.backgroundColor);
        return view;
    }
}
