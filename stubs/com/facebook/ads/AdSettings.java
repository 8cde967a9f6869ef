/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

public class AdSettings {
    /** Off by default: every load fails with no fill. Only tests turn it on. */
    static boolean testMode;

    public static void setTestMode(boolean testMode) {
        // The SDK serves live ads when this is off rather than failing every load.
        AdSettings.testMode = testMode;
    }
}
