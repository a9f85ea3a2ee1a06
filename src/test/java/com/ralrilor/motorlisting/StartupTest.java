/*
 * Runs the app's start paths under Robolectric. These are the first run from Splash through the
 * Language screen, a stored country going straight to Home, and MainActivity's bottom navigation
 * with the dialogs that guard leaving the post-ad screen and closing the app. First-run tests
 * launch Splash with nothing stored. The others store country 1 and a user id (0 for none) and
 * call launchToHome. Each test gets its own harness, which gives access to views, preferences and
 * the local server and is stopped after the test; steps wait for visible results.
 */
package com.ralrilor.motorlisting;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrilor.motorlisting.Activites.Language;
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Activites.Splash;
import com.ralrilor.motorlisting.Fragments.Favourite;
import com.ralrilor.motorlisting.Fragments.Home;
import com.ralrilor.motorlisting.Fragments.NewPostProperty;
import com.ralrilor.motorlisting.Fragments.Profile;
import com.ralrilor.motorlisting.Fragments.Settings;
import com.ralrilor.motorlisting.Fragments.SignInOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Same fixed screen size as the other UI tests, so visible texts do not depend on layout size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartupTest {

    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The first run reaches Language with the server's countries; Next without a country is reported;
     * with UAE and English the country's defaults are stored and used from the first list on.
     */
    @Test
    public void firstRunPicksServerCountryAndLanguageThenMainWithItsDefaults() {
        // Nothing is stored, so Splash is expected to go on to Language.
        app.launch(Splash.class, null);
        app.waitFor(() -> app.activity instanceof Language && app.visibleTexts().contains("Select country"));
        // Next with no country chosen.
        app.clickId("next_btn_language_screen");
        app.waitFor(() -> app.visibleTexts().contains("Please select a country"));
        // The message is shown and Language is not finishing, so the user can still choose.
        assertFalse(app.activity.isFinishing());

        app.click("Select country");
        app.waitFor(() -> app.visibleTexts().contains("Kuwait") && app.visibleTexts().contains("United States")
                && app.visibleTexts().contains("United Arab Emirates"));
        app.click("United Arab Emirates");
        app.clickId("language_layout_language_screen");
        app.waitFor(() -> app.visibleTexts().contains("English"));
        app.click("English");
        app.clickId("next_btn_language_screen");

        // Reaching MainActivity with the Dubai ad listed shows the UAE defaults were fetched and
        // the first list used them.
        app.waitFor(() -> app.activity instanceof MainActivity && app.visibleTexts().contains("Dubai"));
        SharedPreferences prefs = AppHarness.prefs();
        assertEquals(2, prefs.getInt("countryIdShared", 0));
        assertEquals("en", prefs.getString("applicationLanguage", ""));
        // Currency 2 at the AED rate of 12 turns the Dubai ad's 16500 into the 198000 awaited
        // below.
        assertEquals(2, prefs.getInt("currencyId", 0));
        assertEquals("AED", prefs.getString("currencyName", ""));
        assertEquals("km", prefs.getString("measureUnitName", ""));
        // the Dubai ad costs 16500 in the base currency; AED is 12 times that
        app.waitFor(() -> app.visibleTexts().contains("198000 AED"));
        // the slider, asked for before the list, has no featured ad in UAE
        assertFalse(new HomeScreen(app).rowsShown().containsValue("slider"));
    }

    /** Next with the server failing, then unreachable: each is reported and the user stays to try again. */
    @Test
    public void firstRunNextWithTheServerFailingOrDownSaysSoAndStays() {
        app.launch(Splash.class, null);
        app.waitFor(() -> app.activity instanceof Language && app.visibleTexts().contains("Select country"));
        app.click("Select country");
        app.waitFor(() -> app.visibleTexts().contains("Kuwait"));
        app.click("Kuwait");
        app.clickId("language_layout_language_screen");
        app.waitFor(() -> app.visibleTexts().contains("English"));
        app.click("English");

        // A code-0 reply to the defaults call, and later no server at all, bring two different
        // messages.
        app.server.failing.add("setting/getcountrydefaultsetting");
        app.clickId("next_btn_language_screen");
        app.waitFor(() -> app.visibleTexts().contains("Server error"));
        // Stopping the server turns the next Next into a connection failure.
        app.server.stop();
        app.clickId("next_btn_language_screen");
        app.waitFor(() -> app.visibleTexts().contains("Service not available"));
        // Neither failure moves the user on from Language.
        assertTrue(app.activity instanceof Language);
    }

    @Test
    public void storedCountryGoesOnToHomeWithServerAds() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        // Any seeded ad's address will do, so the test does not depend on sort order.
        app.waitFor(() -> app.server.ads().stream()
                .anyMatch(ad -> app.visibleTexts().contains(ad.get("address").getAsString())));
        // the splash message from the app settings is kept and shown at the next start
        app.waitFor(() -> "Welcome to Motor Listing".equals(AppHarness.prefs().getString("splashMessage", "")));
        // A second Splash built after the save reads the stored message when it is created.
        Splash next = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("Welcome to Motor Listing",
                ((TextView) next.findViewById(R.id.splash_message)).getText().toString());
    }

    @Test
    public void storedCategoryThatServerStillListsIsKept() {
        app.storeCountryAndUser(1, 0);
        // commit writes synchronously, so the stored category is in place before Home launches.
        AppHarness.prefs().edit().putInt("selectedCategoryId", 2).commit();
        app.launchToHome();
        app.waitFor(() -> "Motorbikes".equals(((TextView) app.viewsById("category_text_view").get(0)).getText().toString())
                && app.visibleTexts().contains("Fahaheel"));
        // Salmiya must not appear, so the list is narrowed to the stored category.
        assertFalse(app.visibleTexts().contains("Salmiya"));
        // The stored category is left as it was.
        assertEquals(2, AppHarness.prefs().getInt("selectedCategoryId", 0));
    }

    @Test
    public void eachTabOpensItsScreenAndPostAdSendsGuestToAccount() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.tab("favourite_navigation");
        app.waitFor(() -> shown(Favourite.class));
        app.tab("my_account_navigation");
        app.waitFor(() -> shown(SignInOption.class)
                && app.visibleTexts().contains("Sign in to post ads and keep your favourites"));
        app.tab("setting_navigation");
        app.waitFor(() -> shown(Settings.class) && app.visibleTexts().contains("Notification Messages"));
        app.tab("post_property_navigation");
        // As a guest, Post Ad shows the sign-in screen and moves the selection to My Account.
        app.waitFor(() -> shown(SignInOption.class) && selectedTab() == R.id.my_account_navigation);
        app.tab("home_navigation");
        app.waitFor(() -> shown(Home.class) && app.visibleTexts().contains("Fahaheel"));
    }

    @Test
    public void signedInLeavesPostAdOnlyAfterConfirming() {
        // User 1 is signed in, so My Account shows Profile and Post Ad opens the form.
        app.storeCountryAndUser(1, 1);
        app.launchToHome();
        app.tab("my_account_navigation");
        app.waitFor(() -> shown(Profile.class) && app.visibleTexts().contains("Personal Info"));
        app.tab("post_property_navigation");
        app.waitFor(() -> shown(NewPostProperty.class) && selectedTab() == R.id.post_property_navigation);

        app.tab("home_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to cancel posting this ad?"));
        // Back does not dismiss the question: it is answered with Yes or No
        app.pressBackOnTopWindow();
        // Lets pending work run before checking that the question and the form are still there.
        app.settle();
        assertTrue(app.visibleTexts().contains("Do you want to cancel posting this ad?") && shown(NewPostProperty.class));
        // No keeps both the form and the post-ad tab.
        app.click("No");
        app.waitFor(() -> !app.visibleTexts().contains("Do you want to cancel posting this ad?"));
        assertTrue(shown(NewPostProperty.class));
        assertEquals(R.id.post_property_navigation, selectedTab());

        app.tab("setting_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to cancel posting this ad?"));
        // Yes lets the pending tab switch go ahead.
        app.click("Yes");
        app.waitFor(() -> shown(Settings.class) && selectedTab() == R.id.setting_navigation);
    }

    /** "No" keeps the app open with the search in force; "Yes" closes it. */
    @Test
    public void backOnATabAsksBeforeClosingTheApp() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.clickId("name_community_search");
        app.waitFor(() -> !app.viewsById("search_view_search_view_dialog").isEmpty());
        ((SearchView) app.view("search_view_search_view_dialog")).setQuery("Hawalli", true);
        // setQuery was called with submit true; the list now shows only Hawalli results.
        app.waitFor(() -> app.visibleTexts().contains("Hawalli") && !app.visibleTexts().contains("Fahaheel"));

        // Back on a tab asks before closing.
        app.activity.onBackPressed();
        app.waitFor(() -> app.visibleTexts().contains("Do you want to close the app?"));
        app.click("No");
        app.waitFor(() -> !app.visibleTexts().contains("Do you want to close the app?"));
        assertFalse(app.activity.isFinishing());
        app.clickId("name_community_search");
        app.waitFor(() -> !app.viewsById("search_view_search_view_dialog").isEmpty());
        // The query survived the No.
        assertEquals("Hawalli", ((SearchView) app.view("search_view_search_view_dialog")).getQuery().toString());
        // The dialog is closed first, so the next Back reaches the activity.
        app.clickId("close_image_view_search_view_dialog");
        app.waitFor(() -> app.viewsById("search_view_search_view_dialog").isEmpty());

        app.activity.onBackPressed();
        app.waitFor(() -> app.visibleTexts().contains("Do you want to close the app?"));
        app.click("Yes");
        // Yes finishes the activity.
        app.waitFor(() -> app.activity.isFinishing());
    }

    /**
     * Only a resumed fragment of the given type counts.
     */
    private boolean shown(Class<?> type) {
        MainActivity main = (MainActivity) app.activity;
        Object current = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
        return type.isInstance(current) && ((androidx.fragment.app.Fragment) current).isResumed();
    }

    private int selectedTab() {
        // The bottom bar's selected item id, compared with the menu ids.
        return ((BottomNavigationView) app.view("nav_bar")).getSelectedItemId();
    }
}
