/*
 * Firebase calls onMessageReceived when a push reaches this service and onNewToken when the
 * registration token changes. Each received push becomes one notification on a high-importance
 * channel, then the local broadcast goes out whatever the push holds. The token is only written to
 * SharedPreferencesProvider; nothing here sends it to the backend.
 */
package com.aldalio.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.aldalio.android.R;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.SplashScreenActivity;

import java.util.Map;

/**
 * Hands the backend's pushes on: a notification whose tap opens the splash with the push's data as
 * extras (the splash routes on "action"), and the local broadcast "2000" that makes an open
 * QrCodeActivity refresh. A new token is stored as HomeActivity stores it.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        SharedPreferencesProvider.getInstance().set_pref_fcm_token(this, token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK lets a service start an activity; CLEAR_TOP drops any activities above an
        // existing splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each data pair becomes a string extra under the same key; a push without data opens the
        // splash with no extras.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every push share one PendingIntent whose
        // extras the newest push replaces; FLAG_IMMUTABLE is required when targeting Android 12 or
        // later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        String title = getString(R.string.app_name);
        // A data-only push has no notification part, so the title stays the app name and the body
        // stays null.
        String body = null;
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            body = remoteMessage.getNotification().getBody();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating one that already exists only updates its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The fixed id 0 makes each new push replace the notification already shown.
        notificationManager.notify(0, builder.build());

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("2000"));
    }
}
