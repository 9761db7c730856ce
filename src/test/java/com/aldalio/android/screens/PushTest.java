/*
 * Follows a push message through MessagingService. A new token is stored. A message with action
 * "cek_hp2" and a notification title and body arrives while a QR screen is open on a check at step
 * 6. The QR screen moves to KodeTradeInFinalActivity, and a notification on channel "default" is
 * posted. Tapping it opens SplashScreenActivity with the same action, and the splash then opens
 * QrCodeActivity. A QR screen started with FROM_NOTIF "1" goes straight on to the final-code
 * screen.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aldalio.android.service.MessagingService;
import com.aldalio.android.ui.KodeTradeInFinalActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.android.ui.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ScreenTest {

    @Test
    public void pushNotifiesRefreshesTheOpenQrAndItsTapLeadsToTheQr() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("token-1");
        assertEquals("token-1", pref().get_pref_fcm_token(service));

        QrCodeActivity qr = submitCheck();
        // Step 6 makes the refresh that the push triggers lead to the final-code screen.
        record("step", "6");
        Bundle push = new Bundle();
        // RemoteMessage reads the notification's title and body from the "gcm.n." keys, while
        // "action" travels as plain data.
        push.putString("action", "cek_hp2");
        push.putString("gcm.n.title", "Status HP");
        push.putString("gcm.n.body", "Penilaian HP selesai");
        service.onMessageReceived(new RemoteMessage(push));

        assertEquals(KodeTradeInFinalActivity.class.getName(), startedBy(qr));
        shadowOf(qr).getNextStartedActivity();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one this message produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("default", notification.getChannelId());
        assertEquals("Status HP", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Penilaian HP selesai", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved in the PendingIntent is what the system would start when the
        // notification is tapped.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("cek_hp2", tap.getStringExtra("action"));

        Activity splash = start(SplashScreenActivity.class, tap);
        assertEquals(QrCodeActivity.class.getName(), startedBy(splash));
        shadowOf(splash).getNextStartedActivity();

        Activity fromNotif = start(QrCodeActivity.class, intent(QrCodeActivity.class).putExtra("FROM_NOTIF", "1"));
        assertEquals(KodeTradeInFinalActivity.class.getName(), startedBy(fromNotif));
    }
}
