/*
 * Turns each incoming Firebase data message into a system notification that opens either the
 * notification center, when the app is flagged as open, or the splash screen. onMessageReceived
 * copies the payload into a model, and handleNotification then runs the steps in a fixed order:
 * whichIntent stores the target in the intent field, getPendingIntent wraps that field,
 * setShortCutBadger raises the launcher count, and showNotifications posts the built notification.
 * Counters live in shared storage through the helper: one per view kind, a running total, and
 * notificationCounterID, which gives each notification its id and request code.
 */
package com.ralrilor.motorlisting.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrilor.motorlisting.Activites.NotificationCenter;
import com.ralrilor.motorlisting.Activites.Splash;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Models.PushNotificationModel;
import com.ralrilor.motorlisting.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushNotificationService extends FirebaseMessagingService {
    /**
     * Set by whichIntent and read by getPendingIntent, so whichIntent must run first for each
     * message or the pending intent would carry the previous message's target and extras.
     */
    private Intent intent;
    private HelperClass helperClass = new HelperClass();
    /**
     * The builder and the channel created in showNotifications use this same id; on Android 8.0
     * and later a notification is shown only on a channel that exists.
     */
    String channelId = "fcm_default_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        PushNotificationModel model = new PushNotificationModel();
        // An absent id is stored as an empty string; title, text, view and badge are copied as
        // they are and may be null.
        if (remoteMessage.getData().get("id") != null) {
            model.setId(remoteMessage.getData().get("id"));
        } else {
            model.setId("");
        }

        model.setTitle(remoteMessage.getData().get("title"));
        model.setText(remoteMessage.getData().get("text"));
        model.setView(remoteMessage.getData().get("view"));
        model.setBadge(remoteMessage.getData().get("badge"));
        handleNotification(model);
    }

    private void handleNotification(PushNotificationModel model) {
        //get The Right intent depended on the view value
        whichIntent(model);
        //This for refresh Activity if it's open
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //pending intent, with the id showNotifications gives this notification as its request code
        PendingIntent pendingIntent = getPendingIntent(helperClass.getIntFromShared(getApplicationContext(),
                "notificationCounterID") + 2, getApplicationContext());
        setShortCutBadger();
        //getNotification Builder
        NotificationCompat.Builder builder = getNotificationBuilder(model.getTitle(), model.getText(),
                getApplicationContext(), R.drawable.app_icon_rounded_image, channelId,
                pendingIntent);

        showNotifications(builder, "Channel human readable title");
    }


    private void whichIntent(PushNotificationModel model) {

        // When the flag is true, the tap leads straight to the notification center; otherwise the
        // app starts again from the splash screen.
        if (Constants.isAppOpen) {
            intent = new Intent(getApplicationContext(), NotificationCenter.class);
        } else {
            intent = new Intent(getApplicationContext(), Splash.class);
        }

        // Any view other than "general" counts as a promotion and passes the id instead of the
        // text; a missing view counts as a promotion too.
        if ("general".equals(model.getView())) {
            intent.putExtra("notificationMessage", model.getText());
            helperClass.setIntToShared(getApplicationContext(), "generalNotificationBadge",
                    helperClass.getIntFromShared(getApplicationContext(), "generalNotificationBadge") + 1);
        } else {
            intent.putExtra("notificationMessage", model.getId());
            helperClass.setIntToShared(getApplicationContext(), "promotionNotificationBadge",
                    helperClass.getIntFromShared(getApplicationContext(), "promotionNotificationBadge") + 1);
        }
        // Both targets get the same extras, so either can tell a notification launch apart and
        // read the view, which may be null.
        intent.putExtra("isFromNotification", true);
        intent.putExtra("notificationView", model.getView());

    }

    /**
     * Builds a high-priority notification that disappears when tapped and shows the full text when
     * expanded; on Android 8.0 and later, sound and importance come from the channel rather than
     * from these builder settings.
     */
    private NotificationCompat.Builder getNotificationBuilder(String titleMsg, String textMsg,
                                                              Context context, int iconNotification,
                                                              String channelId, PendingIntent pendingIntent) {

        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconNotification)
                .setContentTitle(titleMsg)
                .setContentText(textMsg)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(getDefaultSoundUri())
                .setChannelId(channelId)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(textMsg)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(textMsg))
                .setContentIntent(pendingIntent);

    }

    /**
     * Keeps a total of all received messages, whatever their view, apart from the per-view counts
     * kept in whichIntent.
     */
    private void setShortCutBadger() {
        //set badge count
        helperClass.setIntToShared(getApplicationContext(), "notificationCount",
                helperClass.getIntFromShared(getApplicationContext(), "notificationCount") + 1);

        //update short cut badge
        ShortcutBadger.applyCount(getApplicationContext(), helperClass.getIntFromShared(getApplicationContext(),
                "notificationCount"));
    }

    private Uri getDefaultSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }


    private NotificationManager getNotificationManger() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * FLAG_ONE_SHOT lets the pending intent fire only once; each notification has its own request
     * code, and FLAG_UPDATE_CURRENT gives a reused one (after the counter is reset) the new extras.
     */
    private PendingIntent getPendingIntent(int requestCode, Context context) {
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotifications(NotificationCompat.Builder builder, String channelHumanReadable) {
        // Channels exist only from Android 8.0; creating one again with the same id does not reset
        // its importance, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelHumanReadable,
                    NotificationManager.IMPORTANCE_HIGH);
            // Hides the system badge for this channel; the launcher count comes from
            // setShortCutBadger instead.
            channel.setShowBadge(false);
            getNotificationManger().createNotificationChannel(channel);
        }
        // Worked example: with the stored counter at 5, handleNotification asked for request code
        // 5 + 2 = 7; here the counter becomes 6 and the id is 6 + 1 = 7, so id and request code
        // match, and each message gets a new id while the counter keeps rising.
        helperClass.setIntToShared(getApplicationContext(), "notificationCounterID",
                helperClass.getIntFromShared(getApplicationContext(), "notificationCounterID") + 1);
        getNotificationManger().notify(helperClass.getIntFromShared(getApplicationContext(),
                "notificationCounterID") + 1, builder.build());
    }


}
