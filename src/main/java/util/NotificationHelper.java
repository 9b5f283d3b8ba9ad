/*
 * Registers notification channel channel1 on every construction, with high importance, red lights
 * and vibration. On versions before Android 8 it only wraps the context. Registering an existing
 * channel id again does not reset that channel's settings.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

/**
 * Creates the channel that TestServiceReceiver posts on. The receiver looks up manager itself.
 */
public class NotificationHelper extends ContextWrapper {
    public NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        // Android 8 and later drop a notification whose channel does not exist, and take its
        // lights and vibration from the channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("channel1", "channel1", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The durations alternate between off and on in milliseconds, starting with a
            // one-second wait.
            channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}
