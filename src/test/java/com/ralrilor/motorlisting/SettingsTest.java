/*
 * Drives the Settings tab of the app under Robolectric and checks three things: what the tab
 * shows, what it saves in shared preferences and what reaches the local test server. Every test
 * starts with openSettings, which stores country 1 and an optional signed-in user, opens Home,
 * switches to Settings and waits until the app settings are applied. Tests then tap rows by id or
 * visible text, and wait for the visible result before asserting on preferences, the server's
 * accounts or the intents started. The shown and settingsLoaded helpers read MainActivity's
 * fragment container.
 */
package com.ralrilor.motorlisting;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Fragments.Notifications;
import com.ralrilor.motorlisting.Fragments.Settings;
import com.ralrilor.motorlisting.Fragments.WebViewFragment;
import com.ralrilor.motorlisting.Service.PushNotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All tests use one fixed screen size, so which rows are laid out, and so which texts count as
 * visible, stays the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    /** The switch puts back the country's default currency (USD was chosen before), also in what is sent. */
    @Test
    public void switchingToArabicStoresItAndOpensMainAgainInArabic() {
        openSettings(0);
        // Picking USD first lets the currencyId check tell a reset to Kuwait's default from a
        // value that was never touched.
        app.clickId("currency_setting_layout");
        app.waitFor(() -> app.visibleTexts().contains("USD"));
        app.click("USD");
        // Kept so the wait below can tell a recreated MainActivity from the same one redrawn.
        MainActivity before = (MainActivity) app.activity;
        app.clickId("arabic_radio_btn");

        app.waitFor(() -> app.activity != before && app.visibleTexts().contains("الفحيحيل"));
        assertEquals("ar", AppHarness.prefs().getString("applicationLanguage", ""));
        // Kuwait's defaults, in the new language
        assertEquals(1, AppHarness.prefs().getInt("currencyId", 0));
        // Arabic names mean the values came from a reply in the new language, not from the English
        // list chosen from earlier.
        assertEquals("د.ك", AppHarness.prefs().getString("currencyName", ""));
        assertEquals("كم", AppHarness.prefs().getString("measureUnitName", ""));
        // Right-to-left on the new activity's configuration shows the Arabic locale was applied,
        // not only fetched texts.
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.activity.getResources().getConfiguration().getLayoutDirection());
        app.waitFor(() -> "سيارات".equals(((TextView) app.viewsById("category_text_view").get(0)).getText().toString()));
        // ad 5 (Fahaheel) costs 2700 in the base currency, KWD
        app.waitFor(() -> app.visibleTexts().contains("2700 د.ك"));
        // the app's own labels too
        assertTrue(app.visibleTexts().contains("الرئيسية"));
    }

    /** A failed reply to the switch is shown, and the app is not restarted. */
    @Test
    public void switchingLanguageWithTheServerFailingSaysSoAndStays() {
        openSettings(0);
        MainActivity before = (MainActivity) app.activity;
        // This lower-case path now answers with code 0 while other calls still work, so the
        // settings lists still load.
        app.server.failing.add("setting/getcountrydefaultsetting");
        app.clickId("arabic_radio_btn");
        app.waitFor(() -> app.visibleTexts().contains("خطأ في الخادم"));
        // Reference equality: the same MainActivity instance means there was no restart.
        assertTrue(app.activity == before);
    }

    @Test
    public void currencyAndUnitChoicesChangeThePricesAndMileagesShown() {
        // User 2 is signed in because the favourites tab below lists that user's ads.
        openSettings(2);
        app.waitFor(() -> app.viewsById("progress_bar_layout").isEmpty());
        app.clickId("currency_setting_layout");
        app.waitFor(() -> app.visibleTexts().contains("AED"));
        app.click("AED");
        app.clickId("measure_unit_setting_layout");
        app.waitFor(() -> app.visibleTexts().contains("mile"));
        app.click("mile");
        app.waitFor(() -> app.visibleTexts().contains("Currency - AED") && app.visibleTexts().contains("Measure Unit - mile"));
        assertEquals(2, AppHarness.prefs().getInt("currencyId", 0));
        assertEquals(2, AppHarness.prefs().getInt("measureUnitId", 0));

        // user 2's favourite ad 1: 14500 in the base currency, 82000 km
        app.tab("favourite_navigation");
        // 14500 × 12 (the AED rate these figures use) = 174000; 82000 km × about 0.6214 = 50952
        // miles, matched without its unit.
        app.waitFor(() -> app.visibleTexts().contains("174000 AED") && app.visibleTexts().contains("50952"));
        // Home fetches its list again: ad 7 costs 31000 in the base currency and has run 260000 km
        app.tab("home_navigation");
        // 31000 × 12 = 372000 and 260000 × about 0.6214 ≈ 161556.
        app.waitFor(() -> app.visibleTexts().contains("372000 AED") && app.visibleTexts().contains("161556 mile"));
    }

    @Test
    public void countryChoiceChangesTheAdsListed() {
        openSettings(0);
        app.clickId("country_setting_constraintLayout");
        app.waitFor(() -> app.visibleTexts().contains("United Arab Emirates"));
        app.click("United Arab Emirates");
        app.waitFor(() -> app.visibleTexts().contains("Country - United Arab Emirates"));
        assertEquals(2, AppHarness.prefs().getInt("countryIdShared", 0));
        assertEquals("United Arab Emirates", AppHarness.prefs().getString("countryNameShared", ""));

        app.tab("home_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Dubai"));
        // Fahaheel is a Kuwait ad, so its absence shows the list was replaced, not extended.
        assertFalse(app.visibleTexts().contains("Fahaheel"));
    }

    @Test
    public void notificationsSwitchIsStoredOnTheServerAndOnlyWhenTurned() {
        // User 1 starts with notifications off, since the first tap brings the "on" message.
        openSettings(1);
        app.clickId("notifications_switch");
        app.waitFor(() -> app.visibleTexts().contains("Notifications are on"));
        app.clickId("notifications_switch");
        app.waitFor(() -> app.visibleTexts().contains("Notifications are off"));
        assertFalse(user(1).get("allowNotification").getAsBoolean());
        // With a default of true, this passes only if false was actually written.
        assertFalse(AppHarness.prefs().getBoolean("notification", true));
        assertTrue(app.viewsById("progress_bar_layout").isEmpty());

        // on again; opening the tab later shows the switch on and sends nothing
        app.clickId("notifications_switch");
        app.waitFor(() -> app.visibleTexts().contains("Notifications are on") && user(1).get("allowNotification").getAsBoolean());
        app.tab("home_navigation");
        // Waiting for the old message to go keeps the absence check below meaningful.
        app.waitFor(() -> !app.visibleTexts().contains("Notifications are on"));
        app.tab("setting_navigation");
        app.waitFor(() -> settingsLoaded() && app.visibleTexts().contains("Country - Kuwait"));
        // Lets pending work run, so a request sent on reopening would show its message before the
        // checks.
        app.settle();
        // The checked state comes from what was stored; no new message means reopening sent
        // nothing.
        assertTrue(((android.widget.Switch) app.view("notifications_switch")).isChecked());
        assertFalse(app.visibleTexts().contains("Notifications are on"));
    }

    @Test
    public void notificationMessagesListThePushesReceived() {
        openSettings(0);
        Intent push = new Intent(app.activity, PushNotificationService.class)
                .putExtra("id", "1").putExtra("title", "Motor Listing").putExtra("text", "New cars this week")
                .putExtra("view", "general").putExtra("badge", "1");
        // Delivers the push by running the service's start command directly (flags 0, start id 1).
        Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);

        app.click("Notification Messages");
        app.waitFor(() -> shown(Notifications.class) && app.visibleTexts().contains("New cars this week"));
        assertFalse(app.visibleTexts().contains("No notification messages"));

        // back on Settings, its lists hold each choice once
        app.activity.onBackPressed();
        app.waitFor(() -> shown(Settings.class) && app.visibleTexts().contains("Country - Kuwait")
                && app.viewsById("progress_bar_layout").isEmpty());
        app.clickId("currency_setting_layout");
        app.waitFor(() -> app.visibleTexts().contains("USD"));
        // One USD row: coming back did not add the currencies a second time.
        assertEquals(1, java.util.Collections.frequency(app.visibleTexts(), "USD"));
    }

    /** With the server gone, the switch's failed request takes its progress away again. */
    @Test
    public void failedNotificationRequestHidesTheProgress() {
        openSettings(1);
        app.server.stop();
        app.clickId("notifications_switch");
        // Asserted straight after the tap, before any wait: the overlay appears when the request
        // starts.
        assertFalse(app.viewsById("progress_bar_layout").isEmpty());
        app.waitFor(() -> app.viewsById("progress_bar_layout").isEmpty());
    }

    @Test
    public void pagesOpenWithTheServersTexts() {
        openSettings(0);
        String[][] pages = {{"How It Works", "<p>Browse ads, filter them"}, {"About Us", "<h3>About us</h3>"},
                {"Terms & Conditions", "<h3>Terms</h3>"}};
        for (String[] page : pages) {
            app.click(page[0]);
            app.waitFor(() -> shown(WebViewFragment.class));
            assertEquals(page[0], ((TextView) app.view("web_view_header_text_view")).getText().toString());
            WebView webView = app.view("web_view");
            // The shadow records the last loadDataWithBaseURL call; the test checks only that the
            // server's HTML is contained in it.
            assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(page[1]));
            // Back to Settings before the next label, so that label can be tapped.
            app.activity.onBackPressed();
            app.waitFor(() -> shown(Settings.class));
        }
    }

    @Test
    public void shareContactAndSocialLinksUseTheAppSettings() {
        openSettings(0);
        app.click("Share App");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share link followed directly by the share message.
        assertEquals("https://motorlisting.example/appFind your next car on Motor Listing: ",
                share.getStringExtra(Intent.EXTRA_TEXT));

        app.click("Contact Us");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@motorlisting.example", mail.getDataString());

        String[][] links = {{"fb_fab_settings", "https://facebook.example/motorlisting"},
                {"insta_fab_setting", "https://instagram.example/motorlisting"},
                {"twitter_fab", "https://twitter.example/motorlisting"},
                {"linked_in_fab", "https://linkedin.example/motorlisting"},
                {"pinterest_fab", "https://pinterest.example/motorlisting"}};
        for (String[] link : links) {
            app.clickId(link[0]);
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
    }

    /** Home with a stored country (and a signed-in user if userId > 0), then the Settings tab with its lists. */
    private void openSettings(int userId) {
        app.storeCountryAndUser(1, userId);
        app.launchToHome();
        app.tab("setting_navigation");
        app.waitFor(() -> shown(Settings.class) && settingsLoaded() && app.visibleTexts().contains("Country - Kuwait"));
    }

    /** The app settings (links, pages) have arrived in the Settings screen. */
    private boolean settingsLoaded() {
        Object settings = ((MainActivity) app.activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_frame_layout);
        // Returns false rather than failing, so waits keep polling while another screen is shown.
        if (!(settings instanceof Settings)) {
            return false;
        }
        try {
            // The field is private, so it is read by reflection; setAccessible lifts the access
            // check.
            Field field = Settings.class.getDeclaredField("settingModelResponse");
            field.setAccessible(true);
            // A share link that is set marks the app-settings reply as applied.
            return ((com.ralrilor.motorlisting.Models.SettingModelResponse) field.get(settings)).getShareLink() != null;
        } catch (ReflectiveOperationException e) {
            // A renamed field or type fails the test at once instead of leaving a wait unanswered.
            throw new AssertionError(e);
        }
    }

    /**
     * Only a resumed fragment of the given type counts, so one still being added or removed does
     * not satisfy a wait.
     */
    private boolean shown(Class<?> type) {
        Object current = ((MainActivity) app.activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_frame_layout);
        return type.isInstance(current) && ((androidx.fragment.app.Fragment) current).isResumed();
    }

    /** The activity the screen started (these leave the app, so the harness does not follow them). */
    private Intent nextStarted() {
        // The shadow hands out each started intent once, so successive calls see successive
        // launches; null means none was started.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // lets ButterKnife take the next click
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return intent;
    }

    private JsonObject user(int id) {
        // get() throws if the server has no account with this id.
        return app.server.users().stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }
}
