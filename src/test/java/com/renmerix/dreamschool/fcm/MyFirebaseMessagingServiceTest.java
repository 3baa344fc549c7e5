/*
 * Runs MyFirebaseMessagingService under Robolectric and checks what a data message turns into. It
 * should post a notification with the right title, text and channel, whose tap intent opens
 * MainActivity. That intent carries a notifyType chosen from the title, the studentId if one was
 * sent, and a NotificationResponse extra. push builds and delivers the message, then fetches the
 * notification by the id parsed from the type, so type must be numeric. A final test checks that a
 * new token is stored in default shared preferences.
 */
package com.renmerix.dreamschool.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.renmerix.dreamschool.interfaces.Constants;
import com.renmerix.dreamschool.model.NotificationResponse;
import com.renmerix.dreamschool.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * The service is created once per test instance, so onCreate has run before any message is
     * delivered.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private Notification push(String title, String studentId, String type) {
        // Only data keys are set and there is no notification block, so it is up to the service
        // itself to build what is shown.
        RemoteMessage.Builder message = new RemoteMessage.Builder("school@fcm.googleapis.com")
                .addData("title", title).addData("body", "Read chapter 4").addData("type", type);
        // For a null studentId the key is left out entirely, so the intent without that extra can
        // be checked.
        if (studentId != null) {
            message.addData("studentId", studentId);
        }
        service.onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are looked up by id, so this relies on the service posting under the
        // numeric type: "7" gives id 7. If nothing was posted, this returns null and the caller
        // fails on first use.
        return shadowOf(manager).getNotification(Integer.parseInt(type));
    }

    private static Intent tapIntent(Notification notification) {
        // Robolectric keeps the Intent saved inside the PendingIntent, so the tap target can be
        // inspected without firing it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void homeworkPushOpensMainActivity() {
        Notification notification = push("Homework Notification", "S17", "7");

        assertEquals("Homework Notification", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read chapter 4", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification must be posted on channel notify_001.
        assertEquals("notify_001", notification.getChannelId());
        Intent intent = tapIntent(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("homework", intent.getStringExtra("notifyType"));
        assertEquals("S17", intent.getStringExtra("studentId"));
        // The pushed body text ends up in the message field of the serialized extra, and the type
        // string is kept as given.
        NotificationResponse data = (NotificationResponse) intent.getSerializableExtra(Constants.INTENT_NOTIFICATION_DATA);
        assertEquals("Read chapter 4", data.getMeassage());
        assertEquals("7", data.getType());

        // setup() runs create, start and resume with the tap intent, which shows that MainActivity
        // accepts it without finishing.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherTitlesRouteByKind() {
        // The title picks the kind: a sports event title gives event, a notice title gives notice,
        // and the reminder title, spelled exactly as given, still gives homework.
        assertEquals("event", tapIntent(push("Annual Sports Event", "S17", "3")).getStringExtra("notifyType"));
        assertEquals("notice", tapIntent(push("New notice from school", null, "4")).getStringExtra("notifyType"));
        Intent reminder = tapIntent(push("Displine Reminder", null, "5"));
        assertEquals("homework", reminder.getStringExtra("notifyType"));
        // With no studentId in the data, the intent carries no studentId extra.
        assertNull(reminder.getStringExtra("studentId"));
    }

    @Test
    public void newTokenIsKeptOnTheDevice() {
        // onNewToken is expected to save the token under Constants.TOKEN in default shared
        // preferences.
        service.onNewToken("token-42");

        assertEquals("token-42", PreferenceManager.getDefaultSharedPreferences(service).getString(Constants.TOKEN, null));
    }
}
