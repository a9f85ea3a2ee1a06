/*
 * Robolectric tests that drive the account tab through AppHarness, signed in as seed user 1 on a
 * tall 360 dp screen, and check both what the screens show and what the harness's server holds
 * afterwards. Each test begins with openProfile, which stores the user, launches to Home and opens
 * the tab, and stop runs after every test. Assertions compare three places: the UI, read through
 * text and shownBitmap; the server's user record, read through serverUser; and the stored
 * preferences. The picture test also builds a JPEG on disk and serves it through the content
 * resolver, standing in for the gallery.
 */
package com.ralrilor.motorlisting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrilor.motorlisting.Fragments.Favourite;
import com.ralrilor.motorlisting.Fragments.MyProperty;
import com.ralrilor.motorlisting.Helpers.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the signed-in account tab (Profile), personal info, picture, logout and the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileTest {

    /**
     * Opaque orange with red 255, green 128 and blue 0; isOrange compares only these three
     * channels.
     */
    private static final int ORANGE = 0xFFFF8000;

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own harness.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        // Runs after every test, passing or failing, so the harness is stopped even when an
        // assertion throws.
        app.stop();
    }

    /** Signed in as seed user 1, Home, then the account tab. */
    private void openProfile() {
        app.storeCountryAndUser(1, 1);
        app.launchToHome();
        app.tab("my_account_navigation");
        // The logout row is taken as the sign that the profile screen is on show, and the tests
        // click its rows only after this.
        app.waitFor(() -> !app.viewsById("log_out_my_account").isEmpty());
    }

    private JsonObject serverUser(int id) {
        // Finds the user by its id field in the server's list; get() throws NoSuchElementException
        // when no user has that id, which fails the test.
        return app.server.users().stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    private Fragment shownFragment() {
        // The fragment currently in the main container, used to tell which screen a row opened.
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
    }

    /** The bitmap Glide put into the view, or null while the placeholder shows. */
    private static android.graphics.Bitmap shownBitmap(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Any drawable that is not a BitmapDrawable, or no drawable, yields null, so callers
        // polling for a picture keep waiting.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private String text(String layoutId) {
        // Reads the EditText inside the named TextInputLayout, which is expected to hold one.
        return ((TextInputLayout) app.view(layoutId)).getEditText().getText().toString();
    }

    @Test
    public void profileShowsTheUsersServerPicture() {
        openProfile();
        ImageView picture = app.view("profile_image_view");
        // The seed picture of user 1 is 96 x 96.
        app.waitFor(() -> shownBitmap(picture) != null && shownBitmap(picture).getWidth() == 96);
    }

    /**
     * The form shows the server's data; a new name, a birth date from the picker and another
     * nationality are saved on the server and the stored name follows.
     */
    @Test
    public void personalInfoShowsAndUpdatesTheUsersData() {
        openProfile();
        app.click("Personal Info");
        // Six nationalities and three genders mean both spinners have been filled, so the selected
        // items asserted below are meaningful.
        app.waitFor(() -> ((Spinner) app.view("nationality_spinner_personal_info")).getCount() == 6
                && ((Spinner) app.view("gender_spinner_personal_info")).getCount() == 3);
        assertEquals("Ahmad Salem", text("full_name_text_input_layout_personal_info"));
        assertEquals("55512345", text("mobile_number_text_input_layout_personal_info"));
        assertEquals("ahmad@example.com", text("email_text_input_layout_personal_info"));
        // The birth date is shown as day-month-year without zero padding.
        assertEquals("12-5-1990", text("birth_date_text_input_layout_personal_info"));
        assertEquals("Male", ((Spinner) app.view("gender_spinner_personal_info")).getSelectedItem());
        assertEquals("Kuwaiti", ((Spinner) app.view("nationality_spinner_personal_info")).getSelectedItem());

        app.type("full_name_text_input_layout_personal_info", "Ahmad S. Salem");
        ((TextInputLayout) app.view("birth_date_text_input_layout_personal_info")).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March: the field reads 15-3-1988 while the
        // server gets 1988-03-15.
        picker.updateDate(1988, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work, so the picker's callback has written the field before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-3-1988", text("birth_date_text_input_layout_personal_info"));
        ((Spinner) app.view("nationality_spinner_personal_info")).setSelection(2);
        app.clickId("save_btn_personal_info");

        app.waitFor(() -> "Your information is updated".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = serverUser(1);
        assertEquals("Ahmad S. Salem", user.get("fullName").getAsString());
        assertEquals("1988-03-15", user.get("birthDate").getAsString());
        assertEquals(2, user.get("nationalityId").getAsInt());
        // Gender was left untouched, so it keeps Male's id of 1.
        assertEquals(1, user.get("genderId").getAsInt());
        // The stored display name must take the new name rather than keep the old one.
        assertEquals("Ahmad S. Salem", AppHarness.prefs().getString(Constants.nameShared, ""));
        // After a successful save the form's button is gone, meaning the screen was left.
        assertTrue(app.viewsById("save_btn_personal_info").isEmpty());
    }

    /**
     * An orange 640 x 960 picture from the gallery shows at once; the worker (once the network is
     * validated) uploads it shrunk to 320 x 480 and the server keeps it; a notification tells.
     * Real pixels and JPEGs need the native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureFromGalleryShowsAndIsUploaded() throws Exception {
        AppHarness.validatedNetwork();
        openProfile();
        // Kept so the upload can be detected as a change of image id instead of by comparing
        // bytes.
        int oldImageId = serverUser(1).get("imageId").getAsInt();
        File jpeg = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "camera_roll.jpg");
        BufferedImage source = new BufferedImage(640, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = source.createGraphics();
        g.setColor(new Color(ORANGE));
        g.fillRect(0, 0, 640, 960);
        g.dispose();
        // A solid colour comes through JPEG compression close enough to pass isOrange's tolerance.
        ImageIO.write(source, "jpg", jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Each open of the content URI gets a new stream on the JPEG, so both picks in this test
        // can read it. FileNotFoundException is wrapped because the supplier cannot throw a
        // checked exception.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(jpeg);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });

        app.click("Change Picture");
        app.waitFor(() -> app.visibleTexts().contains("Choose from Gallery"));
        app.click("Choose from Gallery");
        // The gallery is another app: its start is taken here (before the harness would follow it)
        // and it hands back the picked picture.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Hands the picked URI to the profile screen as if the gallery had returned it.
        shadowOf(app.activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        ImageView picture = app.view("profile_image_view");
        // Only the centre pixel is sampled, so any scaling that keeps the picture orange passes.
        app.waitFor(() -> shownBitmap(picture) != null
                && isOrange(shownBitmap(picture).getPixel(shownBitmap(picture).getWidth() / 2, shownBitmap(picture).getHeight() / 2)));
        app.waitFor(() -> serverUser(1).get("imageId").getAsInt() != oldImageId);
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(app.server.image(serverUser(1).get("imageId").getAsInt())));
        // 640 x 960 halved on each side gives 320 x 480, keeping the 2:3 shape.
        assertEquals(320, stored.getWidth());
        assertEquals(480, stored.getHeight());
        // 160, 240 is the centre of the stored 320 x 480 picture.
        assertTrue(isOrange(stored.getRGB(160, 240)));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected after the upload, and its title must be Success.
        app.waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals("Success", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        // picked again while the server can't be reached: the upload is left to be retried
        app.server.stop();
        app.click("Change Picture");
        app.waitFor(() -> app.visibleTexts().contains("Choose from Gallery"));
        app.click("Choose from Gallery");
        gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(app.activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // Passes once the harness reports a retry under this name; the server is not restarted in
        // this test.
        app.waitFor(() -> AppHarness.retried("updateProfileImage"));
    }

    /** Near ORANGE, as a JPEG keeps it. */
    private static boolean isOrange(int rgb) {
        // Shifts 0, 8 and 16 check blue, green and red, and alpha is ignored. Each channel may be
        // up to 24 off ORANGE: green 140 passes (12 off 128), while green 160 fails (32 off).
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (ORANGE >> shift & 0xFF)) > 24) {
                return false;
            }
        }
        return true;
    }

    /** "No" keeps the user; "Yes" signs out and goes Home, and the account tab is the guest's again. */
    @Test
    public void logoutAsksThenReturnsHomeAsGuest() {
        openProfile();
        app.click("Logout");
        app.waitFor(() -> app.visibleTexts().contains("Do you want to log out?"));
        app.click("No");
        app.waitFor(() -> !app.visibleTexts().contains("Do you want to log out?"));
        // After No, the stored user id is still 1.
        assertEquals(1, AppHarness.prefs().getInt(Constants.userIdShared, 0));

        app.click("Logout");
        app.waitFor(() -> app.visibleTexts().contains("Yes"));
        app.click("Yes");
        app.waitFor(() -> !app.viewsById("property_recycler").isEmpty());
        // The default of -1 makes a removed key fail as well, so signing out must store 0 rather
        // than just drop the id.
        assertEquals(0, AppHarness.prefs().getInt(Constants.userIdShared, -1));
        app.tab("my_account_navigation");
        // The guest's version of the tab offers Continue as Guest, which shows that no user is
        // signed in.
        app.waitFor(() -> app.visibleTexts().contains("Continue as Guest"));
    }

    /** My Ads opens the user's own ads (back returns to Profile); My Favourites opens the favourites tab. */
    @Test
    public void rowsOpenMyAdsAndFavourites() {
        openProfile();
        app.click("My Ads");
        // Waiting for Shuwaikh as well means the user's ads have loaded, not just the fragment.
        app.waitFor(() -> shownFragment() instanceof MyProperty && app.visibleTexts().contains("Shuwaikh"));
        // Back must return to Profile rather than leave the screen stack.
        app.activity.onBackPressed();
        app.waitFor(() -> !app.viewsById("log_out_my_account").isEmpty());

        app.click("My Favourites");
        app.waitFor(() -> shownFragment() instanceof Favourite);
        // Opening favourites from the row also moves the bottom bar's selection to that tab.
        assertEquals(R.id.favourite_navigation, ((BottomNavigationView) app.view("nav_bar")).getSelectedItemId());
    }
}
