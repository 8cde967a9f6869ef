/*
 * Holds the Audience Network placement IDs for banner, interstitial and native ads.
 */
package com.quadatix.Beautifuldreams.interfacee;

public interface FacebookID {
    String banner = "YOUR_BANNER_PLACEMENT_ID";
    String interstitialads = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    String nativead = "YOUR_NATIVE_PLACEMENT_ID";
}
