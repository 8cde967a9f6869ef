/*
 * Sets up the app process at start: it initializes the Audience Network ad SDK and installs a
 * StrictMode VM policy, skipping both inside the SDK's own ad process.
 */
package com.quadatix.Beautifuldreams;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AudienceNetworkAds.initialize(this);
        // An empty builder enables no checks or penalties in the policy it builds.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
