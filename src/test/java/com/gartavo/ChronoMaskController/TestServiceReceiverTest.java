/*
 * Sends TestServiceReceiver a broadcast with a name, a message and a photo id, runs the main
 * looper, then inspects the notification manager. It checks the channel settings from
 * NotificationHelper and the posted notification's text, icons and flags. It also checks the tap
 * intent, which opens MainActivity with the notification's own id as notiId.
 */
package com.gartavo.ChronoMaskController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestServiceReceiverTest {
    @Test
    public void broadcastPostsMaskNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, TestServiceReceiver.class)
                .putExtra("nombre", "Quirúrgica").putExtra("mensaje", "Cámbiala").putExtra("photoID", R.drawable.cc));
        // The broadcast is queued on the main looper. Until it is idled, onReceive has not run and
        // nothing is posted.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel("channel1");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertArrayEquals(new long[]{1000, 1000, 1000, 1000, 1000}, channel.getVibrationPattern());
        assertTrue(channel.shouldShowLights());
        assertEquals(Color.RED, channel.getLightColor());
        StatusBarNotification[] posted = manager.getActiveNotifications();
        assertEquals(1, posted.length);
        Notification notification = posted[0].getNotification();
        assertEquals("channel1", notification.getChannelId());
        assertEquals("Quirúrgica", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Cámbiala", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon is maskonly whatever photoID is sent. The large icon is checked only for
        // presence.
        assertEquals(R.drawable.maskonly, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT | Notification.FLAG_SHOW_LIGHTS;
        // Masking with the checked bits lets other flags be set without failing the test.
        assertEquals(flags, notification.flags & flags);

        // shadowOf exposes the Intent stored inside the PendingIntent, which cannot be read
        // directly.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(posted[0].getId(), opened.getIntExtra("notiId", -1));
    }
}
