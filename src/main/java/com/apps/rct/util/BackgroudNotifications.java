/*
 * Shows a reminder notification with the given text on the "rct" channel.
 */
package com.apps.rct.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class BackgroudNotifications {

    public static void generateBackgroundNotification(Context context, String text, boolean autoCancel) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists does not add a second channel, so it is harmless
        // to do this on every call.
        manager.createNotificationChannel(new NotificationChannel("rct", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 means each new reminder replaces the previous one instead of stacking.
        manager.notify(1, new Notification.Builder(context, "rct")
                .setSmallIcon(android.R.drawable.ic_dialog_map)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .build());
    }
}
