/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
