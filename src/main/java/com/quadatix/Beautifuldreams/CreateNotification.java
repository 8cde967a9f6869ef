/*
 * Turns a Track and the player's state into one posted notification. createNotification sets the
 * title, decodes the track's image id into the large icon and adds three buttons, calling action
 * once for each. The order the buttons are added in (previous, play, next) fixes their action
 * indexes 0, 1 and 2, which match the request codes. The play/pause drawable passed in serves as
 * both the status-bar icon and the middle button's icon.
 */
package com.quadatix.Beautifuldreams;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quadatix.Beautifuldreams.utils.Constant;

/**
 * Posts the player's notification: the track's title and art with previous, play/pause and next
 * buttons. Each button broadcasts "TRACKS_TRACKS" with the extra "actionname", which
 * SongPlayerFragment's receiver reads.
 */
public class CreateNotification {

    /**
     * The builder only names this channel. On Android releases with notification channels, nothing
     * is shown unless a channel with this id exists.
     */
    public static final String CHANNEL_ID = "channel1";
    /**
     * Each value is sent as the actionname extra, and a receiver can tell the buttons apart only
     * by these strings.
     */
    public static final String ACTION_PREVIOUS = "actionprevious";
    public static final String ACTION_PLAY = "actionplay";
    public static final String ACTION_NEXT = "actionnext";

    /**
     * playButton is the play/pause icon to show; pos is the current index and size the last one.
     * The player wraps at both ends, so previous and next are offered at every position.
     */
    public static void createNotification(Context context, Track track, int playButton, int pos, int size) {
        // setOnlyAlertOnce keeps a repost under the same id from sounding again. PRIORITY_LOW
        // keeps the notification quiet on devices without channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(playButton)
                .setContentTitle(track.getTitle())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), track.getImage()))
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", action(context, ACTION_PREVIOUS, 0))
                .addAction(playButton, "Play", action(context, ACTION_PLAY, 1))
                .addAction(R.drawable.ic_skip_next_black_24dp, "Next", action(context, ACTION_NEXT, 2))
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // Posting under the same id replaces the previous notification.
        NotificationManagerCompat.from(context).notify(Constant.NOTIFICATION_ID.FOREGROUND_SERVICE, builder.build());
    }

    /**
     * FLAG_UPDATE_CURRENT makes a repeat call replace the stored extras. FLAG_IMMUTABLE stops the
     * receiving side from filling in the intent, and newer Android releases require it or
     * FLAG_MUTABLE.
     */
    private static PendingIntent action(Context context, String name, int requestCode) {
        // With an explicit package, the broadcast is delivered only to receivers in this app.
        Intent intent = new Intent("TRACKS_TRACKS").setPackage(context.getPackageName()).putExtra("actionname", name);
        // A request code per button keeps the three intents, which differ only in extras, apart.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
