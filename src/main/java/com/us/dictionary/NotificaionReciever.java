/*
 * Builds the daily reminder, which opens MainMenu when tapped and clears itself, and creates its
 * channel first where Android needs one.
 */
package com.us.dictionary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.us.dictionary.storage.AppPreferences;

/**
 * Fired daily by App.setAlarm; posts the reminder only while the setting is on.
 */
public class NotificaionReciever extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!new AppPreferences(context).getNotificationSet())
            return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later need a channel; creating one that already exists with the same id
        // changes nothing, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT reuses the one pending intent with request code 0 rather than adding
        // another.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainMenu.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_star_rate_white_18dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        // A fixed id of 0 makes each day's reminder replace the previous one instead of stacking.
        manager.notify(0, builder.build());
    }
}
