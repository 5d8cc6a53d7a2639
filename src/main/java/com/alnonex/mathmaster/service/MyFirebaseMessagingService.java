/*
 * Handles Firebase Cloud Messaging callbacks. A message that carries a data payload is logged,
 * then turned into a local notification that opens SplashActivity when tapped. A notification part
 * is only logged. A refreshed registration token is logged and passed to sendRegistrationToServer.
 * All notifications go through one channel id read from resources and share one notification id.
 */
package com.alnonex.mathmaster.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fabulousfun.mastermathgames.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alnonex.mathmaster.activities.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG="MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " +remoteMessage.getFrom());
        RemoteMessage.Notification notification=remoteMessage.getNotification();
        // Only messages with data reach sendNotification, even when they also carry a notification
        // part. For example, data {a=1, b=2} with no notification part shows "1 2", with the
        // values in the map's order.
        if(remoteMessage.getData().size() > 0){
            Log.d(TAG, "Message data payload: "+ remoteMessage.getData());
            // data-only messages carry no notification part, so the payload's values make the text
            sendNotification(notification != null ? notification.getTitle() : TextUtils.join(" ", remoteMessage.getData().values()));
            handleNow();
        }
        // The body is only logged here; it never appears in the posted notification.
        if(remoteMessage.getNotification()!= null){
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
    private void sendRegistrationToServer(String token) {
    }
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Id 0 is always used, so each notification replaces the previous one.
     */
    private void sendNotification(String messageBody){
        Intent intent=new Intent(this, SplashActivity.class);
        // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it are
        // closed rather than another copy being stacked over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent=PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        // The same id is used for the builder and for the channel created below, so the
        // notification lands on that channel.
        String channelId=getString(R.string.default_notification_channel_id);
        Uri defaultSound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // No title is set, so messageBody is the only text shown; auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.master_math)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26). Creating a channel whose id already
        // exists leaves its current settings as they are, so repeating this for each message does
        // not reset them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }

}
