/*
 * Each test reaches one ad's details screen, by tapping a Home list row, a featured slider card,
 * or launching MainActivity with the extras a notification carries, and checks what the screen
 * shows against the stub server's seed data. Rendered texts, the slider adapter's page count and
 * the heart's drawable resource are the main evidence. Share, call, SMS and email are checked
 * through the single intent the harness records in startedElsewhere. Some tests point
 * Constants.BASE_URL at an address with no server to check the progress and retry paths. The photo
 * viewer and map dialog are found through the support fragment manager.
 */
package com.ralrilor.motorlisting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.DialogFragments.ImageReviewFullScreenDialogFragment;
import com.ralrilor.motorlisting.Fragments.ViewOnMapDaliogFragment;
import com.ralrilor.motorlisting.Helpers.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: an ad's details, opened from the list, the slider and by id, and what can be done in them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DetailsTest {

    /**
     * JUnit 4 creates a new test-class instance per test method, so each test gets its own
     * harness.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    /** Home as signed-in user 2 (favourites 1 and 4), prices in KWD. */
    private void home() {
        app.storeCountryAndUser(1, 2);
        // commit() writes synchronously, so the currency is stored before launchToHome starts the
        // app and reads it.
        AppHarness.prefs().edit().putString(Constants.currencyNameShared, "KWD").commit();
        app.launchToHome();
    }

    /** Taps the list row with that address and waits for its details. */
    private void openFromList(String address, String description) {
        home();
        // The address is the text the row shows; its details are confirmed by waiting for the ad's
        // description rather than by the screen's class.
        app.click(address);
        app.waitFor(() -> app.visibleTexts().contains(description));
    }

    private boolean shown(String idName) {
        // Counts a view as shown when the harness finds at least one view under that id name, so a
        // view removed from the hierarchy reads as not shown.
        return !app.viewsById(idName).isEmpty();
    }

    private int icon(String idName) {
        // Reads, through Robolectric's drawable shadow, the resource the image was created from,
        // so the heart's state can be compared with R.drawable ids; fails with a
        // ClassCastException if the id is not an ImageView.
        return shadowOf(((ImageView) app.view(idName)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listRowOpensDetailsWithSellerPriceCountFactsOptionsAndFeatures() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        List<String> texts = app.visibleTexts();
        assertTrue(texts.containsAll(Arrays.asList("31000 KWD", "2 photos", "View on map",
                "Ahmad Salem", "Dealer",
                "Mileage", "260000", "Reference", "ML-00007", "Posted Date", "2024-03-15",
                "Fuel Type", "Diesel", "Engine", "6 cylinders", "Notes", "Fleet maintained.",
                "Navigation", "Cruise control")));
        // The adapter's page count must match the "2 photos" caption checked above.
        assertEquals(2, ((ViewPager) app.view("property_images_slider_property_details")).getAdapter().getCount());
        assertEquals(R.drawable.un_favourite_icon, icon("favourite_image_view_property_details"));
    }

    @Test
    public void sliderCardOpensTheFeaturedAdsDetails() {
        home();
        app.click("Volvo - FH16 - 2015");
        app.waitFor(() -> app.visibleTexts().contains("Volvo FH16 2015"));
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("31000 KWD", "2 photos", "Ahmad Salem",
                "260000", "ML-00007", "Diesel", "Navigation")));
        // This path fills the screen from the slider card's data, so a field left unfilled would
        // show up as the literal text "null".
        assertFalse(app.visibleTexts().contains("null"));
    }

    /** Opened by id as a property notification hands it over (NotificationCenter's extras). */
    private void openById(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isFromNotification", true)
                .putExtra("notificationView", "property")
                .putExtra("notificationMessage", id);
        // Launching MainActivity directly skips Home, which is why the by-id tests only store the
        // country and user first.
        app.launch(MainActivity.class, intent);
    }

    @Test
    public void byIdFetchesTheAdFromTheServer() {
        app.storeCountryAndUser(1, 2);
        openById("4");
        app.waitFor(() -> app.visibleTexts().contains("Nissan Patrol 2024") && app.visibleTexts().contains("3 photos"));
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Sara Khaled", "ML-00004", "Sunroof", "Cruise control")));
        // Ad 4 is among user 2's favourites, so the heart starts filled when the ad is fetched by
        // id.
        assertEquals(R.drawable.favourite, icon("favourite_image_view_property_details"));
        assertFalse(shown("progress_bar_layout"));
    }

    @Test
    public void byIdWithTheServerUnreachableEndsTheProgress() {
        home();
        // The address is changed only after Home has loaded, so only the by-id request that
        // follows fails; the test passes once the description view is present and the progress
        // layout gone.
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        openById("4");
        app.waitFor(() -> shown("car_short_description_text_view_property_details") && !shown("progress_bar_layout"));
    }

    @Test
    public void heartAddsTheAdToFavouritesAndTakesItOut() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.clickId("favourite_image_view_property_details");
        // The toggle goes over the network, so both the server's favourite set and the redrawn
        // icon are waited for.
        app.waitFor(() -> app.server.favourites(2).contains(7) && icon("favourite_image_view_property_details") == R.drawable.favourite);
        app.clickId("favourite_image_view_property_details");
        app.waitFor(() -> !app.server.favourites(2).contains(7) && icon("favourite_image_view_property_details") == R.drawable.un_favourite_icon);
    }

    @Test
    public void heartTappedWithTheServerOutOfReachAddsTheAdOnTheNextTap() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        // The working address is kept so it can be restored after the failing tap.
        String backend = Constants.BASE_URL;
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        // The heart is tapped with the server unreachable and the screen is settled before
        // checking; the icon must stay unfilled, and after the address is restored one more tap
        // must still add the ad.
        app.tap("favourite_image_view_property_details");
        app.settle();
        assertEquals(R.drawable.un_favourite_icon, icon("favourite_image_view_property_details"));
        Constants.BASE_URL = backend;
        app.clickId("favourite_image_view_property_details");
        app.waitFor(() -> app.server.favourites(2).contains(7) && icon("favourite_image_view_property_details") == R.drawable.favourite);
    }

    private Intent startedElsewhere() {
        // Lets pending work finish first, then requires exactly one intent to have left the app,
        // so a second or missing launch fails here.
        app.settle();
        assertEquals(1, app.startedElsewhere.size());
        return app.startedElsewhere.get(0);
    }

    @Test
    public void shareOffersTheAdsLink() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.clickId("share_image_property_details");
        Intent chooser = startedElsewhere();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the ad's public link, ending with its id, 7.
        assertEquals("https://motorlisting.example/ad/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callDialsTheSeller() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.click("Call");
        Intent dial = startedElsewhere();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://55512345", dial.getDataString());
    }

    @Test
    public void smsWritesToTheSeller() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.click("SMS");
        Intent sms = startedElsewhere();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:55512345", sms.getDataString());
    }

    @Test
    public void emailWritesToTheSeller() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.click("Email");
        Intent mail = startedElsewhere();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ahmad@example.com", mail.getDataString());
    }

    private ImageReviewFullScreenDialogFragment viewer() {
        // Returns null when no viewer fragment is attached, which lets the close test wait until
        // it has been removed.
        return (ImageReviewFullScreenDialogFragment) ((FragmentActivity) app.activity).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ImageReviewFullScreenDialogFragment)
                .findFirst().orElse(null);
    }

    @Test
    public void photoTapOpensTheFullScreenViewerInLandscapeUntilClosed() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.clickId("slider_image_rv");
        app.waitFor(() -> shown("image_review_view_pager"));
        assertEquals(2, ((ViewPager) app.view("image_review_view_pager")).getAdapter().getCount());
        // While the viewer is open it requests sensor landscape; closing it must put back full
        // sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.activity.getRequestedOrientation());
        app.clickId("close_image_view_image_review");
        app.waitFor(() -> !shown("image_review_view_pager") && viewer() == null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, app.activity.getRequestedOrientation());
        assertTrue(app.visibleTexts().contains("Volvo FH16 2015"));
    }

    @Test
    public void turningToLandscapeOpensTheViewerAndBackToPortraitClosesIt() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        // Stored before rotating, so the final check shows that the configuration change leaves
        // the search keyword as it was.
        AppHarness.prefs().edit().putString("keyWordShared", "Volvo").commit(); // a search the list was loaded with
        app.configurationChange("+land");
        app.waitFor(() -> shown("image_review_view_pager"));
        assertEquals(2, ((ViewPager) app.view("image_review_view_pager")).getAdapter().getCount());
        // When opened by rotation the viewer has no close button; turning back to portrait is what
        // closes it.
        assertFalse(shown("close_image_view_image_review"));
        app.configurationChange("+port");
        app.waitFor(() -> !shown("image_review_view_pager") && app.visibleTexts().contains("Volvo FH16 2015"));
        assertEquals("Volvo", AppHarness.prefs().getString("keyWordShared", ""));
    }

    @Test
    public void viewOnMapOpensTheMapDialogAtTheAdsPosition() {
        openFromList("Shuwaikh", "Volvo FH16 2015");
        app.click("View on map");
        app.waitFor(() -> shown("back_image_view_view_on_map"));
        ViewOnMapDaliogFragment map = (ViewOnMapDaliogFragment) ((FragmentActivity) app.activity)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ViewOnMapDaliogFragment).findFirst().get();
        // The coordinates are passed through the dialog's arguments unchanged, hence the tiny
        // tolerance.
        assertEquals(29.3697, map.getArguments().getDouble("lat"), 1e-9);
        assertEquals(47.9783, map.getArguments().getDouble("long"), 1e-9);
        assertTrue(map.getArguments().getBoolean("isMap"));
        assertEquals(7, map.getArguments().getInt("propertyId"));
        // the map itself is Google's and never becomes ready here: the dialog holds it, waiting
        assertTrue(map.getChildFragmentManager().findFragmentById(R.id.map_view_view_on_map)
                instanceof com.google.android.gms.maps.SupportMapFragment);
        app.clickId("back_image_view_view_on_map");
        app.waitFor(() -> !shown("back_image_view_view_on_map") && app.visibleTexts().contains("Volvo FH16 2015"));
    }

    @Test
    public void adWithoutPositionHasNoMapEntryAndOnePhotoIsCountedSingular() {
        openFromList("Hawalli", "Yamaha MT-07 2022");
        assertFalse(app.visibleTexts().contains("View on map"));
        // One picture must use the singular "photo", unlike the "2 photos" and "3 photos" seen
        // elsewhere.
        assertTrue(app.visibleTexts().contains("1 photo"));
    }
}
