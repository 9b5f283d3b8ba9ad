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
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ThreadLocalRandom;

import util.NotificationHelper;

public class TestServiceReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Missing extras give null title and text. A missing photoID gives 0.
        String stringExtra = intent.getStringExtra("nombre");
        String stringExtra2 = intent.getStringExtra("mensaje");
        int intExtra = intent.getIntExtra("photoID", 0);
        // The id runs from 0 to 1000 inclusive. It serves as both the request code and the
        // notification id, so a repeated draw replaces an earlier notification.
        int nextInt = ThreadLocalRandom.current().nextInt(0, 1000 + 1);
        Intent intent2 = new Intent(context, MainActivity.class);
        intent2.putExtra("notiId", nextInt);
        intent2.addFlags(335577088);
        PendingIntent activity = PendingIntent.getActivity(context, nextInt, intent2, 1073741824);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper, "channel1");
        builder.setAutoCancel(true);
        builder.setContentTitle(stringExtra);
        builder.setContentText(stringExtra2);
        builder.setSmallIcon(R.drawable.maskonly);
        // If the resource cannot be decoded, bitmap stays null and no large icon is set.
        Bitmap bitmap = BitmapFactory.decodeResource(notificationHelper.getResources(), intExtra);
        // Older platforms need the large icon scaled down to the notification's maximum size
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = builder.mContext.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                // Math.max(1, ...) prevents division by zero. Example: a 256x128 bitmap with a
                // 64x64 limit gives min(0.25, 0.5) = 0.25, so it becomes 64x32 and keeps its
                // aspect ratio.
                double min = Math.min(((double) dimensionPixelSize) / Math.max(1, bitmap.getWidth()), ((double) dimensionPixelSize2) / Math.max(1, bitmap.getHeight()));
                // ceil rounds up, so a scaled side never collapses to zero.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * min), (int) Math.ceil(((double) bitmap.getHeight()) * min), true);
            }
        }
        builder.setLargeIcon(bitmap);
        // The first value is the delay before vibrating. After that the values alternate between
        // on and off, one second each.
        long[] vibratePattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(vibratePattern);
        int ledColor = -65536;
        // Also turns on the lights flag
        builder.setLights(ledColor, 3000, 3000);
        builder.setPriority(4);
        builder.setContentIntent(activity);
        Notification builtNotification = builder.build();
        // Set after build(), so the flag is on the object that actually gets posted.
        builtNotification.flags |= 4;
        // A new helper is created for every broadcast, so this lookup runs each time.
        if (notificationHelper.manager == null) {
            notificationHelper.manager = (NotificationManager) notificationHelper.getSystemService("notification");
        }
        notificationHelper.manager.notify(nextInt, builtNotification);
    }
}
