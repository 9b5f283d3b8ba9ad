/*
 * Turns a broadcast into a notification. It reads a title, a message and an image resource id from
 * the intent extras. It builds a high-priority, vibrating, insistent notification whose tap opens
 * MainActivity, and posts it through NotificationHelper's manager. Each broadcast gets a random id
 * that serves as both the notification id and the PendingIntent request code, so separate
 * broadcasts usually show as separate notifications, although two ids can collide.
 */
package com.gartavo.ChronoMaskController;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ThreadLocalRandom;

import util.NotificationHelper;

public class TestServiceReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("nombre");
        String message = intent.getStringExtra("mensaje");
        // A missing extra gives 0; decodeResource returns null when it cannot decode an image, and
        // the null check below handles that.
        int photoId = intent.getIntExtra("photoID", 0);
        // The upper bound of nextInt is exclusive, so ids run from 0 to 1000 inclusive.
        int notificationId = ThreadLocalRandom.current().nextInt(0, 1000 + 1);
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("notiId", notificationId);
        // These flags start MainActivity in a fresh task, replacing any task it already had.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the notification id as request code keeps PendingIntents with different "notiId"
        // extras from being merged; FLAG_ONE_SHOT lets each one fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, mainIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // NotificationHelper is passed as the Context here. On API 26 and above a channel with id
        // "channel1" must exist, or the system drops the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper, "channel1");
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.drawable.maskonly);
        Bitmap bitmap = BitmapFactory.decodeResource(notificationHelper.getResources(), photoId);
        // Older platforms need the large icon scaled down to the notification's maximum size
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = notificationHelper.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                // Math.max(1, ...) avoids dividing by zero. Example with 128x128 limits and a
                // 256x128 bitmap: scale = min(0.5, 1.0) = 0.5, giving 128x64, and ceil rounds any
                // fractional size up.
                double scale = Math.min(((double) maxWidth) / Math.max(1, bitmap.getWidth()), ((double) maxHeight) / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * scale), (int) Math.ceil(((double) bitmap.getHeight()) * scale), true);
            }
        }
        builder.setLargeIcon(bitmap);
        // The first value is the delay before vibrating; the values after it alternate on and off
        // times in milliseconds.
        long[] vibratePattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(vibratePattern);
        // Also turns on the lights flag
        builder.setLights(Color.RED, 3000, 3000);
        builder.setPriority(4);
        builder.setContentIntent(contentIntent);
        Notification builtNotification = builder.build();
        // FLAG_INSISTENT repeats the sound and vibration until the notification is cancelled or
        // the notification shade is opened.
        builtNotification.flags |= Notification.FLAG_INSISTENT;
        // The manager is fetched lazily and stored on the helper if it was not set yet.
        if (notificationHelper.manager == null) {
            notificationHelper.manager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationHelper.manager.notify(notificationId, builtNotification);
    }
}
