/*
 * Robolectric tests fill in the Post Ad form through an AppHarness and a local test server,
 * checking both what the form shows and the ad the server finally stores. openForm signs user 1 in
 * with currency, unit and contact values in shared preferences, grants camera and storage, and
 * waits until the form's type list has loaded. fillRequired and chooseTypeCategoryYearColours then
 * pick a main photo and the required choices. Location tests switch on a network provider on the
 * shadow LocationManager and feed fixes through simulateFix. waitForNewAd reads the posted ad back
 * once the server holds ten ads.
 */
package com.ralrilor.motorlisting;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralrilor.motorlisting.Fragments.SignInOption;
import com.ralrilor.motorlisting.Helpers.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: a signed-in user posts an ad from the Post Ad tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PostAdTest {

    /**
     * openForm grants the first two of these permissions. LOCATION is granted only by the tests
     * that need it, sometimes after the form has asked for it.
     */
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Each test instance gets a fresh harness, and stop shuts it down after the test.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void formOpensWithTheServersChoices() {
        openForm();
        app.tap("motor_type_layout_post_property");
        // The type list must hold exactly the server's two types, in this order.
        app.waitFor(() -> itemTexts("type_recycler_post").equals(List.of("For sale", "For rent")));
        app.tap("year_constraint_layout_post_property");
        // The year list is checked only by its size, 13, and by its first entry, 2012.
        app.waitFor(() -> itemTexts("year_recycler").size() == 13 && itemTexts("year_recycler").get(0).equals("2012"));
        assertEquals("KWD", text("currency_post_text_view"));
        assertEquals("km", text("mileage_text_view"));
        // No progress overlay is left once the choices have loaded.
        assertTrue(app.viewsById("progress_bar_layout").isEmpty());
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        // User id 0 is stored, and this test treats it as a signed-out user.
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.tab("post_property_navigation");
        // The main container must now hold SignInOption, and the bottom bar must have switched to
        // the account tab.
        app.waitFor(() -> container() instanceof SignInOption);
        assertEquals(id("my_account_navigation"), ((com.google.android.material.bottomnavigation.BottomNavigationView)
                app.view("nav_bar")).getSelectedItemId());
    }

    @Test
    public void photosArePickedShownAndEdited() throws Exception {
        openForm();
        // more photos need the main photo first
        app.tap("select_sub_photo_text_view_post_add");
        app.waitFor(() -> app.visibleTexts().contains("Please select the main image first"));
        // nextPick returns null, so the refused tap started no picker activity.
        assertNull(nextPick());

        String main = AppHarness.imageFile("main.png", 0x2255aa), second = AppHarness.imageFile("second.png", 0xaa2222), third = AppHarness.imageFile("third.png", 0x22aa22);
        app.tap("main_photo_include_post_add");
        app.answerPicker(main);
        app.tap("select_sub_photo_text_view_post_add");
        // The main photo is picked again among the extra photos, yet the grid shows only the 2
        // others, so main is not listed as an extra.
        app.answerPicker(main, second, third);
        RecyclerView grid = app.view("images_recycler_post_add");
        app.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        // a tap on the grid shows every photo; the second one is removed there
        grid.getChildAt(0).performClick();
        app.waitFor(() -> !app.viewsById("view_pager_post_property_image_dialog").isEmpty());
        ViewPager pager = app.view("view_pager_post_property_image_dialog");
        // The pager shows the main photo plus both extras, 3 pages. Page 1 is the second photo,
        // which is the one deleted next.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        app.tap("delete_image_view_post_property_image_dialog");
        app.tap("done_btn_post_property_image_dialog");
        // The dialog closes and the grid drops to the one remaining extra photo.
        app.waitFor(() -> app.viewsById("view_pager_post_property_image_dialog").isEmpty()
                && grid.getAdapter().getItemCount() == 1);
        grid.getChildAt(0).performClick();
        app.waitFor(() -> !app.viewsById("view_pager_post_property_image_dialog").isEmpty());
        // When the dialog is reopened, the pager holds the main photo and the remaining extra, 2
        // pages.
        assertEquals(2, ((ViewPager) app.view("view_pager_post_property_image_dialog")).getAdapter().getCount());
    }

    @Test
    public void typeCategoryYearAndColoursAreChosen() {
        openForm();
        chooseTypeCategoryYearColours();
        // Each summary line joins the section name and the chosen value with " - ", adding levels
        // for the category.
        assertTrue(app.visibleTexts().containsAll(List.of("Type - For sale", "Category - Cars - Toyota - Corolla",
                "Year - 2020", "Interior Color - Beige", "Exterior Color - White")));
    }

    @Test
    public void categorySearchFiltersTheCurrentLevel() {
        openForm();
        app.tap("category_type_layout_post_property");
        app.waitFor(() -> app.visibleTexts().contains("Motorbikes"));
        app.tapText("Cars");
        app.waitFor(() -> app.visibleTexts().contains("Nissan"));
        ((SearchView) app.view("search_view_category")).setQuery("niss", false);
        // Only the current Cars level is filtered: Toyota is hidden while Nissan still matches
        // "niss".
        app.waitFor(() -> !app.visibleTexts().contains("Toyota") && app.visibleTexts().contains("Nissan"));
    }

    @Test
    public void advancedOptionsAndExtraFeaturesAreSummed() {
        openForm();
        chooseAdvancedOptions();
        String summary = text("advance_option_text_view_property");
        // The summary puts one option per line under its heading. Several extra features go on one
        // line joined with " - ", and the notes come last.
        assertEquals("Advanced Options\nFuel Type - Diesel\nTransmission - Manual\nEngine - 6 cylinders\n"
                + "Number of Doors - 5\nDrive Type - Four-wheel drive\nCondition - Used\n"
                + "Extra Features - Sunroof - Navigation\nNotes - One owner", summary);

        // opened again and saved as it is
        app.tap("advance_option_layout_post_property");
        app.waitFor(() -> !app.viewsById("save_text_view_advance_option").isEmpty());
        // Waiting for Diesel shows that the earlier choice is displayed again before saving.
        app.waitFor(() -> app.visibleTexts().contains("Diesel"));
        app.tap("save_text_view_advance_option");
        app.waitFor(() -> app.viewsById("save_text_view_advance_option").isEmpty());
        // Saving unchanged options must not put the word null into the summary. On failure, the
        // assertion message shows the whole summary.
        assertFalse(text("advance_option_text_view_property"), text("advance_option_text_view_property").contains("null"));

        // and again with the server out of reach, so the options never come
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        app.tap("advance_option_layout_post_property");
        app.waitFor(() -> !app.viewsById("save_text_view_advance_option").isEmpty());
        app.tap("save_text_view_advance_option");
        app.waitFor(() -> app.viewsById("save_text_view_advance_option").isEmpty());
        // With the options never loaded, the summary ends at the Extra Features heading, with
        // nothing after it.
        assertTrue(text("advance_option_text_view_property"), text("advance_option_text_view_property").endsWith("\nExtra Features"));
    }

    @Test
    public void typedContactDataIsChecked() throws Exception {
        openForm();
        fillRequired("7300");
        // Tapping this option makes the name, email and phone fields appear.
        app.tapText("Use my profile data for contact");
        app.waitFor(() -> !app.viewsById("email_text_input_layout_post_proeprty").isEmpty());
        app.type("name_text_input_layout_post_property", "Khalid");
        app.type("email_text_input_layout_post_proeprty", "khalid-at-example");
        app.type("phone_number_text_input_layout_post_property", "66123456");
        app.tap("submit_btn");
        app.settle();
        // The boost question never appears, so the invalid email stopped the submit. The error is
        // read from the EditText inside the layout.
        assertTrue(app.viewsById("positive_btn_positive_negative_dialog").isEmpty());
        assertEquals("Please enter a valid email", ((com.google.android.material.textfield.TextInputLayout)
                app.view("email_text_input_layout_post_proeprty")).getEditText().getError().toString());

        app.type("email_text_input_layout_post_proeprty", "khalid@example.com");
        app.tap("submit_btn");
        // With a valid email, the same submit reaches the boost question.
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
    }

    @Test
    public void myLocationIsAskedForThenFoundAndTheMapDialogSearchesPlaces() throws Exception {
        AppHarness.validatedNetwork();
        openForm();
        fillRequired("6100");
        // The network provider is switched on before the box is ticked, so a fix can be delivered
        // once the permission is granted.
        locationProvider();
        app.tap("use_my_location_check_box");
        // the permission is asked for; the box stays unticked until it is granted
        assertEquals(LOCATION, shadowOf(app.activity).getLastRequestedPermission().requestedPermissions[0]);
        // Each call pops one started activity. Everything started so far must be a permission
        // request, not a picker.
        for (Intent asked = nextPick(); asked != null; asked = nextPick()) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        }
        assertFalse(((android.widget.CheckBox) app.view("use_my_location_check_box")).isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // pauseAndResume is called after granting, and the fix that follows is then shown on the
        // form.
        app.pauseAndResume();
        simulateFix(29.3339, 48.0761);
        // The fix is shown as latitude and longitude joined by " , ".
        app.waitFor(() -> app.visibleTexts().contains("29.3339 , 48.0761") && app.visibleTexts().contains("Change location"));

        app.tapText("Change location");
        app.waitFor(() -> !app.viewsById("search_on_map_text_input_layout").isEmpty());
        app.type("search_on_map_text_input_layout", "hawalli");
        // the user stops typing: the dialog's debounce measures that pause on the wall clock, which
        // the looper's clock here does not follow
        Thread.sleep(600);
        // the search goes out, and the user types on before its reply: only the last search's
        // places are listed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.type("search_on_map_text_input_layout", "salmiya");
        Thread.sleep(600);
        // The wait succeeds only when Salmiya is the single listed place, so no rows from the
        // hawalli reply are left.
        app.waitFor(() -> itemTexts("search_recycler_map_fragment_post_property").equals(List.of("Salmiya, Hawalli Governorate, Kuwait")));
        // the map never becomes ready here: a chosen place cannot move its camera, and Save reports
        // the camera target, which stays 0,0
        app.tapText("Salmiya, Hawalli Governorate, Kuwait");
        // a search that fails ends its progress and leaves the backend's address in place
        Constants.MAP_SEARCH_URL = "http://127.0.0.1:1/search/";
        app.type("search_on_map_text_input_layout", "jahra");
        Thread.sleep(600);
        // The search progress view is gone once the failed search ends.
        app.waitFor(() -> app.viewsById("search_progress_post_property_map").isEmpty());
        app.tap("save_text_view_post_property_map");
        app.waitFor(() -> app.viewsById("search_on_map_text_input_layout").isEmpty()
                && app.visibleTexts().contains("0.0 , 0.0"));

        // the ad is posted with the changed location's address, not the first fix's
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        app.tap("negative_btn_positive_negative_dialog");
        // The posted address is the dialog's "0.0 , 0.0", so the saved location replaced the first
        // fix.
        assertEquals("0.0 , 0.0", waitForNewAd().get("address").getAsString());
    }

    @Test
    public void myLocationWithPermissionAlreadyGivenIsFound() {
        // The permission is granted before the form opens, so ticking the box needs no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        openForm();
        locationProvider();
        app.tap("use_my_location_check_box");
        simulateFix(29.3759, 47.9774);
        app.waitFor(() -> app.visibleTexts().contains("29.3759 , 47.9774") && app.visibleTexts().contains("Change location"));

        // leaving the form stops the updates it asked for
        app.tab("home_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to cancel posting this ad?"));
        // Confirming leaves the form, and Home's property list appears.
        app.click("Yes");
        app.waitFor(() -> !app.viewsById("property_recycler").isEmpty());
        // The shadow LocationManager has no listener left registered.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    /** With the server gone, the form's progress goes away instead of covering the form. */
    @Test
    public void failedFormLoadHidesTheProgress() {
        app.storeCountryAndUser(1, 1);
        app.launchToHome();
        // The server is stopped after Home has loaded but before the form asks it for its choices.
        app.server.stop();
        app.tab("post_property_navigation");
        app.waitFor(() -> !app.viewsById("submit_btn").isEmpty() && app.viewsById("progress_bar_layout").isEmpty());
    }

    @Test
    public void submitWithoutPhotoIsRefused() {
        openForm();
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Please add at least one image"));
        // The boost question never appeared, so no ad was sent.
        assertTrue(app.viewsById("positive_btn_positive_negative_dialog").isEmpty());
    }

    @Test
    public void postWithoutBoostSendsEveryFieldAndNotifies() throws Exception {
        AppHarness.validatedNetwork();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        openForm();
        locationProvider();
        fillRequired("7300");
        app.tap("select_sub_photo_text_view_post_add");
        // mainPhoto is picked again together with one more photo. The server later gets 2 image
        // ids, so the main photo counts once.
        app.answerPicker(mainPhoto, AppHarness.imageFile("more.png", 0x777777));
        chooseAdvancedOptions();
        app.tap("use_my_location_check_box");
        simulateFix(29.3339, 48.0761);
        app.waitFor(() -> app.visibleTexts().contains("29.3339 , 48.0761"));
        app.tapText("Use my profile data for contact");
        app.type("name_text_input_layout_post_property", "Khalid");
        app.type("email_text_input_layout_post_proeprty", "khalid@example.com");
        app.type("phone_number_text_input_layout_post_property", "66123456");

        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        app.tap("negative_btn_positive_negative_dialog");
        app.waitFor(() -> app.visibleTexts().contains("Your ad is being posted. You will get a notification when it is done."));
        JsonObject ad = waitForNewAd();
        // The expected ids are the server's ids for the choices made: 102 for Corolla, 1 for For
        // sale, 9 for 2020, 6 for Beige and 1 for White. The advanced ids are 2 for Diesel, 2 for
        // Manual, 2 for 6 cylinders, 3 for 5 doors, 3 for Four-wheel drive and 2 for Used, and
        // amenities [1,3] are Sunroof and Navigation.
        assertEquals(1, ad.get("userId").getAsInt());
        assertEquals(102, ad.get("categoryId").getAsInt());
        assertEquals(1, ad.get("propertyTypeId").getAsInt());
        assertEquals(9, ad.get("yearId").getAsInt());
        assertEquals(6, ad.get("interiorColorId").getAsInt());
        assertEquals(1, ad.get("exteriorColorId").getAsInt());
        assertEquals(7300, ad.get("price").getAsDouble(), 0);
        assertEquals(64000, ad.get("mileage").getAsDouble(), 0);
        assertEquals(2, ad.get("fuelTypeId").getAsInt());
        assertEquals(2, ad.get("transimissionId").getAsInt());
        assertEquals(2, ad.get("engineId").getAsInt());
        assertEquals(3, ad.get("noOfDoorId").getAsInt());
        assertEquals(3, ad.get("driverTypeId").getAsInt());
        assertEquals(2, ad.get("conditionTypeId").getAsInt());
        assertEquals("[1,3]", ad.get("amenities").toString());
        assertEquals("One owner", ad.get("notes").getAsString());
        assertEquals(29.3339, ad.get("lat").getAsDouble(), 1e-9);
        assertEquals(48.0761, ad.get("lng").getAsDouble(), 1e-9);
        assertEquals("29.3339 , 48.0761", ad.get("address").getAsString());
        assertEquals("Khalid", ad.get("title").getAsString());
        assertEquals("khalid@example.com", ad.get("email").getAsString());
        assertEquals("66123456", ad.get("phone").getAsString());
        // No boost was chosen, so addOns is sent as an empty array.
        assertEquals("[]", ad.get("addOns").toString());
        assertEquals(2, ad.getAsJsonArray("imageIds").size());
        waitLong(() -> AppHarness.notification("Success") != null);
        assertEquals("Your ad is posted", AppHarness.notification("Success").extras.getString(Notification.EXTRA_TEXT));

        // OK on the success screen leads back to Home.
        app.tap("ok_btn");
        app.waitFor(() -> app.viewsById("property_recycler").stream().anyMatch(View::isShown));
    }

    @Test
    public void postWithBoostSendsTheChosenAddOns() throws Exception {
        AppHarness.validatedNetwork();
        openForm();
        fillRequired("5600");
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        // Answering yes opens the add-ons screen instead of posting straight away.
        app.tap("positive_btn_positive_negative_dialog");
        app.waitFor(() -> app.visibleTexts().contains("Featured") && app.visibleTexts().contains("Bump up"));
        app.tapText("Featured");
        app.tap("submit_btn_ads_on");
        app.waitFor(() -> app.visibleTexts().contains("Your ad is being posted. You will get a notification when it is done."));
        JsonObject ad = waitForNewAd();
        // Ticking only Featured sends the single add-on id 1.
        assertEquals("[1]", ad.get("addOns").toString());
        assertEquals(5600, ad.get("price").getAsDouble(), 0);
        // contact from the signed-in user's profile
        assertEquals("Ahmad Salem", ad.get("title").getAsString());
        assertEquals("ahmad@example.com", ad.get("email").getAsString());
        assertEquals("55512345", ad.get("phone").getAsString());
        // No location was set, so the ad carries no lat field.
        assertFalse(ad.has("lat"));
        app.tap("ok_btn");
        app.waitFor(() -> app.viewsById("property_recycler").stream().anyMatch(View::isShown));
    }

    @Test
    public void secondSubmitPostsTheEditedForm() throws Exception {
        AppHarness.validatedNetwork();
        openForm();
        fillRequired("5600");
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        // the question is dismissed with Back, the price changed, and the form submitted again
        app.pressBackOnTopWindow();
        app.waitFor(() -> !app.visibleTexts().contains("Do you want to boost your ad?"));
        app.type("price_text_input_layout_post_property", "5100");
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        app.tap("negative_btn_positive_negative_dialog");
        // The server stores the second submit's price, 5100, and not the first one's 5600.
        assertEquals(5100, waitForNewAd().get("price").getAsDouble(), 0);
    }

    /** Back from the boost screen, the form loads its lists again and the dialogs show each choice once. */
    @Test
    public void backFromBoostListsEachChoiceOnce() throws Exception {
        openForm();
        fillRequired("5600");
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        app.tap("positive_btn_positive_negative_dialog");
        app.waitFor(() -> app.visibleTexts().contains("Featured"));
        // Back from the add-ons screen returns to the form, which loads its lists again.
        app.activity.onBackPressed();
        app.waitFor(() -> !app.viewsById("submit_btn").isEmpty() && app.viewsById("progress_bar_layout").isEmpty());
        app.tap("exterior_color_constraint_layout_post_property");
        app.waitFor(() -> app.visibleTexts().contains("Silver"));
        // Silver appears exactly once, so the reload did not append the colours to the list
        // already held.
        assertEquals(1, java.util.Collections.frequency(app.visibleTexts(), "Silver"));
        app.pressBackOnTopWindow();
        app.waitFor(() -> !app.visibleTexts().contains("Silver"));
        app.tap("category_type_layout_post_property");
        app.waitFor(() -> app.visibleTexts().contains("Motorbikes"));
        // The categories are checked the same way: Motorbikes must appear once.
        assertEquals(1, java.util.Collections.frequency(app.visibleTexts(), "Motorbikes"));
    }

    @Test
    public void aPhotoThatCannotBeReadIsLeftOutAndTheOthersArePosted() throws Exception {
        AppHarness.validatedNetwork();
        openForm();
        fillRequired("5600");
        String gone = AppHarness.imageFile("gone.png", 0x777777);
        app.tap("select_sub_photo_text_view_post_add");
        // Three photos are picked: the main photo, one that is deleted before sending, and one
        // that is kept.
        app.answerPicker(mainPhoto, gone, AppHarness.imageFile("kept.png", 0x999999));
        new java.io.File(gone).delete(); // gone from the device before the ad is sent
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        app.tap("negative_btn_positive_negative_dialog");
        // The two image ids belong to the main and kept photos. The deleted file is left out, and
        // the post still goes through.
        assertEquals(2, waitForNewAd().getAsJsonArray("imageIds").size());
        waitLong(() -> AppHarness.notification("Success") != null);
    }

    @Test
    public void aPostThatCannotReachTheServerIsLeftToBeRetried() throws Exception {
        AppHarness.validatedNetwork();
        openForm();
        fillRequired("5600");
        app.tap("submit_btn");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to boost your ad?"));
        // The server is stopped after the boost question, so only the post itself fails.
        app.server.stop();
        app.tap("negative_btn_positive_negative_dialog");
        // Passes once AppHarness.retried reports the postPropertyWorker work.
        waitLong(() -> AppHarness.retried("postPropertyWorker"));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs user 1 in as the sign-in screen leaves it, opens Post Ad and waits for the server's lists. */
    private void openForm() {
        // User 1 is stored as signed in. The preference values below supply the currency and unit
        // the form shows and the contact data it posts.
        app.storeCountryAndUser(1, 1);
        // commit, unlike apply, writes the values before returning, so they are in place before
        // the app launches.
        AppHarness.prefs().edit()
                .putString(Constants.currencyNameShared, "KWD").putString(Constants.measureUnitNameShared, "km")
                .putString(Constants.nameShared, "Ahmad Salem").putString(Constants.emailShared, "ahmad@example.com")
                .putInt(Constants.phoneNumberShared, 55512345).commit();
        // Camera and storage are granted up front, so picking photos triggers no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, STORAGE);
        app.launchToHome();
        app.tab("post_property_navigation");
        // Two type rows show that the server's choices have been bound to the form.
        app.waitFor(() -> !app.viewsById("submit_btn").isEmpty() && itemCount("type_recycler_post") == 2);
    }

    private void fillRequired(String price) throws Exception {
        // The path is kept in mainPhoto so later picks can include the same file again.
        mainPhoto = AppHarness.imageFile("main.png", 0x3366cc);
        app.tap("main_photo_include_post_add");
        app.answerPicker(mainPhoto);
        chooseTypeCategoryYearColours();
        app.type("price_text_input_layout_post_property", price);
        app.type("mileage_text_input_layout_post_property", "64000");
    }

    /** The main photo picked by fillRequired. */
    private String mainPhoto;

    private void chooseTypeCategoryYearColours() {
        app.tap("motor_type_layout_post_property");
        app.tapText("For sale");
        app.tap("category_type_layout_post_property");
        // Each tap is followed by a wait for text from the next category level before tapping on.
        app.waitFor(() -> app.visibleTexts().contains("Motorbikes"));
        app.tapText("Cars");
        app.waitFor(() -> app.visibleTexts().contains("Toyota"));
        app.tapText("Toyota");
        app.waitFor(() -> app.visibleTexts().contains("Corolla"));
        app.tapText("Corolla");
        app.waitFor(() -> app.visibleTexts().contains("Category - Cars - Toyota - Corolla"));
        app.tap("year_constraint_layout_post_property");
        app.tapText("2020");
        app.tap("interior_color_constraint_layout_post_property");
        app.waitFor(() -> app.visibleTexts().contains("Beige"));
        app.tapText("Beige");
        app.waitFor(() -> app.visibleTexts().contains("Interior Color - Beige"));
        app.tap("exterior_color_constraint_layout_post_property");
        // Silver is waited for but White is tapped: Silver only confirms that the colour list is
        // shown.
        app.waitFor(() -> app.visibleTexts().contains("Silver"));
        app.tapText("White");
        app.waitFor(() -> app.visibleTexts().contains("Exterior Color - White"));
    }

    private void chooseAdvancedOptions() {
        app.tap("advance_option_layout_post_property");
        app.waitFor(() -> !app.viewsById("save_text_view_advance_option").isEmpty());
        choose("fuel_type_layout", "Diesel");
        choose("transmission_layout", "Manual");
        choose("engine_layout", "6 cylinders");
        choose("number_of_doors_layout", "5");
        choose("driver_type_layout", "Four-wheel drive");
        choose("condition_layout", "Used");
        // Extra features take several ticks and are closed with their own Done button, before Save
        // is tapped.
        app.tap("extra_features_layout");
        app.waitFor(() -> app.visibleTexts().contains("Sunroof"));
        app.tapText("Sunroof");
        app.tapText("Navigation");
        app.tap("done_btn_new_amenities");
        app.waitFor(() -> app.viewsById("done_btn_new_amenities").isEmpty());
        app.type("notes_text_input_layout", "One owner");
        app.tap("save_text_view_advance_option");
        app.waitFor(() -> app.viewsById("save_text_view_advance_option").isEmpty());
    }

    private void choose(String layout, String item) {
        // Waits until the option list behind the layout has rows. The list id is built from the
        // layout id, for example engine_layout becomes engine_recycler_view_rv and
        // transmission_layout becomes transimission_recycler_view_rv.
        app.waitFor(() -> itemCount(layout.replace("_layout", "_recycler_view_rv").replace("transmission", "transimission")) > 0);
        app.tap(layout);
        app.waitFor(() -> app.visibleTexts().contains(item));
        app.tapText(item);
    }

    private Object container() {
        // Returns the fragment now in the main container, used to see which screen the bottom bar
        // opened.
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(id("fragment_container_frame_layout"));
    }

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /** Texts of the rows of a list, shown or not, in the top-most window that has it. */
    private List<String> itemTexts(String idName) {
        List<String> texts = new ArrayList<>();
        // Windows are searched from the last root down, so the top-most one holding the list is
        // used and the search stops there.
        for (int i = app.roots().size() - 1; i >= 0; i--) {
            RecyclerView list = app.roots().get(i).findViewById(id(idName));
            if (list == null) {
                continue;
            }
            // Only rows currently attached as the list's children are read.
            for (int row = 0; row < list.getChildCount(); row++) {
                collectTexts(list.getChildAt(row), texts);
            }
            break;
        }
        return texts;
    }

    /** Rows held by a list's adapter, shown or not, in the top-most window that has it. */
    private int itemCount(String idName) {
        for (int i = app.roots().size() - 1; i >= 0; i--) {
            RecyclerView list = app.roots().get(i).findViewById(id(idName));
            if (list != null) {
                // A list with no adapter yet counts as empty, and 0 is also returned when no
                // window holds the list.
                return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            }
        }
        return 0;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Depth-first: a non-empty TextView is taken whole and not searched further, while empty
        // TextViews add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private int id(String idName) {
        return app.activity.getResources().getIdentifier(idName, "id", app.activity.getPackageName());
    }

    private JsonObject waitForNewAd() {
        // Ten ads mean the new one has arrived, and it is read from index 9, the last one.
        waitLong(() -> app.server.ads().size() == 10);
        return app.server.ads().get(9);
    }

    /** Background work gets more time than a screen. */
    private void waitLong(BooleanSupplier condition) {
        // Waits up to 90000 ms, then checks the condition again so a timeout fails with the texts
        // on screen.
        app.followUntil(condition, 90000);
        assertTrue("timed out; showing " + app.visibleTexts(), condition.getAsBoolean());
    }

    private Intent nextPick() {
        // Each call pops the next activity the app started, or returns null when none is left.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    /** The location manager the form asks (the activity's). */
    private LocationManager locationManager() {
        return (LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locationProvider() {
        LocationManager manager = locationManager();
        // Location as a whole and the network provider are both switched on in the shadow manager.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void simulateFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current wall-clock time before it is delivered.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered on the shadow manager.
        shadowOf(locationManager()).simulateLocation(fix);
    }

}
