/*
 * A started service kept alive only to catch onTaskRemoved. onBind returns null, so it cannot be
 * bound, and after cancelling it calls stopSelf so it does not linger.
 */
package com.quadatix.Beautifuldreams.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the player; clears the app's notifications when its task is removed from recents.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        stopSelf();
    }
}
