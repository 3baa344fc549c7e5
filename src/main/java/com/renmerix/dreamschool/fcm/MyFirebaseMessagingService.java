/*
 * Receives Firebase Cloud Messaging events: each new device token is stored through Singleton, and
 * each incoming data message is turned into a tappable system notification. onMessageReceived
 * copies the data payload's "studentId", "title", "body" and "type" entries into a
 * NotificationResponse. sendNotificationLatest then uses the title to choose which screen
 * MainActivity should open. The numeric "type" serves both as the PendingIntent request code and
 * as the notification id. On Android O and later the notification is posted on channel
 * "notify_001", which is created just before posting.
 */
package com.renmerix.dreamschool.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renmerix.dreamschool.R;
import com.renmerix.dreamschool.interfaces.Constants;
import com.renmerix.dreamschool.model.NotificationResponse;
import com.renmerix.dreamschool.utils.Singleton;
import com.renmerix.dreamschool.view.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    Uri defaultSoundUri;
    NotificationCompat.Builder notificationBuilder;
    private NotificationManager mNotificationManager;
    Bitmap image;

    public MyFirebaseMessagingService() {
    }

    /**
     * Runs when FCM issues or rotates this install's token. Saving it lets a later login send the
     * current token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "onNewToken received");
        Singleton.getInstance().saveToken(this, s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());
        Log.i(TAG, "onMessageReceived Title: " + remoteMessage.getData().get("title"));
        NotificationResponse notificationResponse = new NotificationResponse();
        notificationResponse.setStudentId(remoteMessage.getData().get("studentId"));
        notificationResponse.setTitle(remoteMessage.getData().get("title"));
        notificationResponse.setMeassage(remoteMessage.getData().get("body"));
        notificationResponse.setType(remoteMessage.getData().get("type"));

        sendNotificationLatest(notificationResponse);
    }

    private void sendNotificationLatest(NotificationResponse data) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the NotificationChannel created below, or Android O and later
        // will not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);

        // The branches are tested in order and the first match wins. For example, the title "Event
        // notice" contains "event", so it is routed as an event and never as a notice. The
        // exact-match tests use trim() but are case-sensitive, unlike the lowercase contains()
        // tests.
        if (data.getTitle().trim().equals("Homework Notification")) {
            notificationIntent.putExtra("notifyType", "homework");
            notificationIntent.putExtra("studentId", data.getStudentId());
        } else if (data.getTitle().toLowerCase().contains("event")) {
            notificationIntent.putExtra("notifyType", "event");
        } else if (data.getTitle().toLowerCase().contains("notice")) {
            notificationIntent.putExtra("notifyType", "notice");
        } else if (data.getTitle().trim().equals("Displine Reminder")) {
            notificationIntent.putExtra("notifyType", "homework");

            if (data.getStudentId() != null)
                notificationIntent.putExtra("studentId", data.getStudentId());
        }


        notificationIntent.putExtra(Constants.INTENT_NOTIFICATION_DATA, data);

        // MainActivity is started in a fresh task with any existing activities cleared, so it
        // always reads this intent's extras.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The type string must parse as an integer. For example, type "3" gives request code 3 and
        // notification id 3. A later message of the same type then reuses that PendingIntent, with
        // FLAG_UPDATE_CURRENT replacing its extras, and replaces the visible notification.
        int requestCode = Integer.parseInt(data.getType());

        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(data.getMeassage());
        bigTextStyle.setBigContentTitle(data.getTitle());
        bigTextStyle.setSummaryText("Notification");
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon))
                .setSmallIcon(R.drawable.app_icon)
                .setColor(this.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(data.getTitle())
                .setContentIntent(contentIntent)
                .setContentText(data.getMeassage())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(bigTextStyle);
        // From Android O on, the channel's importance decides how the notification is shown, and
        // this priority only affects older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its importance, so calling
            // this for every message is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("notify_001",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(requestCode, builder.build());
    }
}
