/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
