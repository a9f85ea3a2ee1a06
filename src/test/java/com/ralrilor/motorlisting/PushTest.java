/*
 * Robolectric tests that hand push messages to PushNotificationService the way the messaging
 * intent would, then check the posted notifications, the counters kept in shared preferences and
 * the badge count broadcast to a launcher. Before each test a launcher that takes badges is
 * registered and a country and user are stored, and stop runs after each test. A notification is
 * opened by sending its content intent. While the app is open this goes through
 * NotificationCenter; when Constants.isAppOpen is false or the app has gone to the background, it
 * goes through Splash. Tests that follow the message to MainActivity expect it shown there and the
 * counters back at zero.
 */
package com.ralrilor.motorlisting;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Activites.NotificationCenter;
import com.ralrilor.motorlisting.Activites.Splash;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Service.PushNotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: push messages, their notifications, opening them, and the badges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushTest {

    /**
     * Action of the badge broadcasts; launcherBadge reads their badge_count extra.
     */
    private static final String BADGE_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final AppHarness app = new AppHarness();
    private final Application context = RuntimeEnvironment.getApplication();

    /** A launcher that takes badge counts, as ShortcutBadger's default badger looks for one. */
    @Before
    public void launcherWithBadges() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.BadgeReceiver";
        // Registers the launcher as a handler of the badge intent, so badge updates have a
        // receiver to go to.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(BADGE_UPDATE), launcher);
        // Stored before each test, so every push arrives with a country and user already saved.
        app.storeCountryAndUser(1, 2);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A push as the device's messaging service hands it over: the data as the started intent's extras. */
    private void push(String id, String title, String text, String view) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, PushNotificationService.class)
                .putExtra("id", id).putExtra("title", title).putExtra("text", text)
                .putExtra("view", view).putExtra("badge", "1");
        // Runs the whole service life at once (create, one start with id 1, then destroy), so each
        // push is fully handled before the next statement.
        Robolectric.buildService(PushNotificationService.class, intent).create().startCommand(0, 1).destroy();
    }

    private List<Notification> notifications() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    private Notification notificationWithText(String text) {
        // Takes the first notification whose text matches; get() fails the test if none does.
        return notifications().stream()
                .filter(n -> text.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
                .findFirst().get();
    }

    private int stored(String key) {
        // Counters live in the app's shared preferences, and a missing key reads as 0.
        return context.getSharedPreferences(Constants.sharedPreferencesName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** The count the launcher was last given. */
    private int launcherBadge() {
        List<Intent> updates = shadowOf(context).getBroadcastIntents().stream()
                .filter(i -> BADGE_UPDATE.equals(i.getAction())).collect(Collectors.toList());
        assertTrue("no badge update reached the launcher", !updates.isEmpty());
        // The last update is the one that counts; -1 marks an update that carried no count.
        return updates.get(updates.size() - 1).getIntExtra("badge_count", -1);
    }

    /** The user taps the notification: its intent is sent (the harness then starts what it names). */
    private void open(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
    }

    @Test
    public void pushIsPostedAsANotificationAndRaisesTheBadges() {
        push("0", "Motor Listing", "New cars this week", "general");
        push("4", "Hot deal", "Nissan Patrol 2024", "property");
        assertEquals(2, notifications().size());
        Notification general = notificationWithText("New cars this week");
        assertEquals("Motor Listing", general.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("fcm_default_channel", general.getChannelId());
        // Each push carries badge 1, so two pushes make notificationCount 2. Each view raises its
        // own badge: general for general, promotion for property.
        assertEquals(2, stored("notificationCount"));
        assertEquals(1, stored("generalNotificationBadge"));
        assertEquals(1, stored("promotionNotificationBadge"));
        // The launcher is given the total of 2, not a single badge.
        assertEquals(2, launcherBadge());
    }

    @Test
    public void generalMessageOpenedWhileTheAppIsOpenShowsOnHomeThroughNotificationCenter() throws Exception {
        app.launchToHome();
        push("0", "Motor Listing", "New cars this week", "general");
        assertEquals(1, launcherBadge());
        open(notificationWithText("New cars this week"));
        // peek leaves the intent queued, so NotificationCenter can still be started from it.
        assertEquals(NotificationCenter.class.getName(), shadowOf(context).peekNextStartedActivity().getComponent().getClassName());
        app.waitFor(() -> app.activity instanceof MainActivity && app.visibleTexts().contains("New cars this week"));
        int flags = app.activity.getIntent().getFlags(); // NotificationCenter's: Home in a fresh task
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Opening the message resets the total and the general badge, and the launcher is sent 0.
        assertEquals(0, stored("notificationCount"));
        assertEquals(0, stored("generalNotificationBadge"));
        assertEquals(0, launcherBadge());
    }

    @Test
    public void propertyMessageOpenedWithTheAppClosedShowsTheAdThroughSplash() throws Exception {
        // Set by hand with no activity launched, so opening the notification must take the Splash
        // route.
        Constants.isAppOpen = false; // a process with no screen shown yet
        push("4", "Hot deal", "Nissan Patrol 2024 at a new price", "property");
        open(notificationWithText("Nissan Patrol 2024 at a new price"));
        // get removes the intent from the queue, so the test starts Splash itself with that same
        // intent, extras included.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        app.launch(Splash.class, started);
        // The ad's title and photo count show that the property named by the push was opened.
        app.waitFor(() -> app.activity instanceof MainActivity
                && app.visibleTexts().contains("Nissan Patrol 2024") && app.visibleTexts().contains("3 photos"));
        assertEquals(0, stored("notificationCount"));
        assertEquals(0, stored("promotionNotificationBadge"));
        assertEquals(0, launcherBadge());
    }

    /** Once the app is in the background it counts as closed: a message then opens through Splash. */
    @Test
    public void messageOpenedAfterTheAppWentToTheBackgroundGoesThroughSplash() throws Exception {
        app.launchToHome();
        app.background();
        app.settle(); // the process hears of it a moment later
        push("0", "Motor Listing", "New cars this week", "general");
        open(notificationWithText("New cars this week"));
        // Only the route is checked here, not what Splash goes on to show.
        assertEquals(Splash.class.getName(), shadowOf(context).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoNotificationsInARowEachOpenTheirOwnMessage() throws Exception {
        app.launchToHome();
        push("0", "Motor Listing", "First message", "general");
        // Both pushes share id 0, yet each notification must lead to its own message.
        push("0", "Motor Listing", "Second message", "general");
        open(notificationWithText("Second message"));
        app.waitFor(() -> app.visibleTexts().contains("Second message"));
        // The shown message is dismissed before the first notification is opened.
        app.clickId("ok_btn");
        open(notificationWithText("First message"));
        app.waitFor(() -> app.visibleTexts().contains("First message"));
    }

    @Test
    public void messageAfterAStartFromTheLauncherOpensItselfNotAnOlderOne() throws Exception {
        app.launchToHome();
        push("0", "Motor Listing", "First message", "general");
        app.launchToHome(); // started again from the launcher: the notification ids start over
        push("0", "Motor Listing", "Second message", "general");
        open(notificationWithText("Second message"));
        app.waitFor(() -> app.visibleTexts().contains("Second message"));
    }

    @Test
    public void messageWithoutAViewIsShown() {
        // A push with a null view extra must still post a notification.
        push("4", "Hot deal", "Nissan Patrol 2024", null);
        assertEquals(1, notifications().size());
    }
}
