package com.ralrilor.motorlisting;

import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrilor.motorlisting.Helpers.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the account tab for a guest, login, register and activation, forgotten and changed password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountTest {

    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    /** Home as a guest, then the account tab. */
    private void openAccountAsGuest() {
        // User id 0 leaves no one signed in, so the account tab shows the guest choices.
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Sign in to post ads and keep your favourites"));
    }

    @Test
    public void guestAccountTabOffersLoginSignUpAndGuest() {
        openAccountAsGuest();
        app.click("Login");
        app.waitFor(() -> !app.viewsById("login_btn_login").isEmpty());

        // Going to Home and back brings the guest choices back in place of the login form, so Sign
        // Up can be tapped.
        app.tab("home_navigation");
        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Sign Up"));
        app.click("Sign Up");
        app.waitFor(() -> !app.viewsById("register_btn_register").isEmpty());

        app.tab("home_navigation");
        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Continue as Guest"));
        app.click("Continue as Guest");
        app.waitFor(() -> !app.viewsById("property_recycler").isEmpty());
        // Continuing as a guest must not store a user. The id stays at its default of 0.
        assertEquals(0, AppHarness.prefs().getInt(Constants.userIdShared, 0));
    }

    /** The guest's way into the login form. */
    private void openLogin() {
        openAccountAsGuest();
        app.click("Login");
        app.waitFor(() -> !app.viewsById("login_btn_login").isEmpty());
    }

    private void login(String mobile, String password) {
        app.type("mobile_number_text_input_layout_login", mobile);
        app.type("password_text_input_layout_login", password);
        app.clickId("login_btn_login");
    }

    /**
     * ButterKnife takes one click per frame: a second click before the main looper runs again is
     * dropped, as a second tap within one frame would be.
     */
    private void nextFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence fieldError(String idName) {
        return ((TextInputLayout) app.view(idName)).getEditText().getError();
    }

    private JsonObject serverUser(int id) {
        // get() throws when the stub server has no user with that id, which fails the test.
        return app.server.users().stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    private boolean profileShown() {
        return !app.viewsById("log_out_my_account").isEmpty();
    }

    @Test
    public void goodLoginStoresUserAndOpensProfile() {
        openLogin();
        login("55512345", "pass1234");
        app.waitFor(this::profileShown);
        // The phone is stored as an int. Eight digits always fit, for example 55512345 against a
        // maximum of 2147483647.
        assertEquals(1, AppHarness.prefs().getInt(Constants.userIdShared, 0));
        assertEquals(serverUser(1).get("fullName").getAsString(), AppHarness.prefs().getString(Constants.nameShared, ""));
        assertEquals(55512345, AppHarness.prefs().getInt(Constants.phoneNumberShared, 0));
    }

    /** A mobile number off the pattern is caught by the form; a wrong password by the server. */
    @Test
    public void loginMistakesShowFieldErrorOrServerMessage() {
        openLogin();
        // "45512345" starts with 4, so the form refuses it before any request is sent. The error
        // is set at once, so no wait is needed.
        login("45512345", "pass1234");
        assertEquals("Please enter a valid mobile number (8 digits starting with 5, 6 or 9)",
                String.valueOf(fieldError("mobile_number_text_input_layout_login")));
        // Without a frame in between, ButterKnife would drop the next login click.
        nextFrame();

        login("55512345", "wrong1");
        app.waitFor(() -> app.visibleTexts().contains("Wrong mobile number or password"));
        // A refused login keeps the guest state and leaves the login form on screen.
        assertEquals(0, AppHarness.prefs().getInt(Constants.userIdShared, 0));
        assertTrue(app.viewsById("login_btn_login").get(0).isShown());
    }

    /** The account is not activated: the activation form opens and a wrong code is refused. */
    @Test
    public void loginOfInactiveAccountGoesToActivation() {
        openLogin();
        // The account for this number is not activated. Later, user 3 is checked to confirm that
        // the refused code left it inactive.
        login("99911223", "omar1234");
        app.waitFor(() -> !app.viewsById("active_btn_active").isEmpty());
        assertEquals(0, AppHarness.prefs().getInt(Constants.userIdShared, 0));

        app.type("activation_code_text_input_layout_active", "1111");
        app.clickId("active_btn_active");
        app.waitFor(() -> app.visibleTexts().contains("Wrong activation code"));
        assertFalse(serverUser(3).get("activated").getAsBoolean());
    }

    @Test
    public void guestAndSkipOnLoginReturnHome() {
        openLogin();
        app.click("Continue as guest");
        app.waitFor(() -> !app.viewsById("property_recycler").isEmpty());

        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Login"));
        app.click("Login");
        app.waitFor(() -> app.visibleTexts().contains("Skip"));
        app.click("Skip");
        app.waitFor(() -> !app.viewsById("property_recycler").isEmpty());
    }

    /** Register (after a confirmation that does not match), then activate with the code the server sent. */
    @Test
    public void registerThenActivateSignsIn() {
        openAccountAsGuest();
        app.click("Sign Up");
        app.waitFor(() -> !app.viewsById("register_btn_register").isEmpty());
        app.type("full_name_text_input_layout_register", "Lina Haddad");
        app.type("mobile_number_text_input_layout_register", "51234567");
        app.type("email_text_input_layout_register", "lina@example.com");
        app.type("password_text_input_layout_register", "secret99");
        app.type("confirm_password_text_input_layout_register", "secret98");
        app.clickId("register_btn_register");
        // A mismatch is reported on the password field, not on the confirmation field.
        assertEquals("Passwords do not match", String.valueOf(fieldError("password_text_input_layout_register")));
        nextFrame();

        app.type("confirm_password_text_input_layout_register", "secret99");
        app.clickId("register_btn_register");
        app.waitFor(() -> !app.viewsById("active_btn_active").isEmpty());
        JsonObject user = app.server.users().stream()
                .filter(u -> u.get("mobile").getAsString().equals("51234567")).findFirst().get();
        assertEquals("Lina Haddad", user.get("fullName").getAsString());
        // The stub server keeps the password exactly as the app sent it.
        assertEquals("secret99", user.get("password").getAsString());

        // This is the code the server generated for this registration. Any other code would be
        // refused, as in the inactive login test.
        app.type("activation_code_text_input_layout_active", app.server.lastActivationCode());
        app.clickId("active_btn_active");
        app.waitFor(this::profileShown);
        assertTrue(serverUser(user.get("id").getAsInt()).get("activated").getAsBoolean());
        assertEquals(user.get("id").getAsInt(), AppHarness.prefs().getInt(Constants.userIdShared, 0));
        assertEquals("Lina Haddad", AppHarness.prefs().getString(Constants.nameShared, ""));
    }

    /** A short number is caught by the form; a registered one gets a new password and the message. */
    @Test
    public void forgottenPasswordSendsNewPasswordAndShowsMessage() {
        openLogin();
        app.click("Forgot password?");
        app.waitFor(() -> app.visibleTexts().contains("Forgot password"));
        // "6665432" has only 7 digits, so the pattern rejects it.
        app.type("mobile_number_text_input_layout_forget_password", "6665432");
        app.click("Send");
        assertEquals("Please enter a valid mobile number (8 digits starting with 5, 6 or 9)",
                String.valueOf(fieldError("mobile_number_text_input_layout_forget_password")));
        nextFrame();

        app.type("mobile_number_text_input_layout_forget_password", "66654321");
        app.click("Send");
        app.waitFor(() -> app.visibleTexts().contains("A new password has been sent to your mobile"));
        // "secret12" was user 2's password before. Any other value shows that a new one was set.
        assertNotEquals("secret12", serverUser(2).get("password").getAsString());
        app.clickId("ok_btn");
        app.waitFor(() -> !app.viewsById("login_btn_login").isEmpty());
    }

    /**
     * From Profile: a wrong old password is refused by the server (the screen stays), the right one
     * changes it and the screen closes back to Profile.
     */
    @Test
    public void changePasswordNeedsTheOldPassword() {
        openChangePassword();
        app.type("old_password_text_input_layout", "wrong99");
        app.type("new_password_text_input_layout", "first111");
        app.type("confirm_password_text_input_layout", "first111");
        app.clickId("change_password_btn");
        // A refusal changes nothing visible to wait for, so the test lets replies arrive for 1.5 s
        // and then checks that the screen stayed.
        app.settle();
        assertTrue(app.viewsById("change_password_btn").get(0).isShown());

        app.type("old_password_text_input_layout", "pass1234");
        app.type("new_password_text_input_layout", "second22");
        app.type("confirm_password_text_input_layout", "second22");
        app.clickId("change_password_btn");
        app.waitFor(this::profileShown);
        // Had the first try changed it, the second (old "pass1234") would have been refused.
        assertEquals("second22", serverUser(1).get("password").getAsString());
    }

    /** Signed in as user 1, from Profile to the change password form. */
    private void openChangePassword() {
        // User 1 is signed in, so the account tab opens on Profile.
        app.storeCountryAndUser(1, 1);
        app.launchToHome();
        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("Change Password"));
        app.click("Change Password");
        app.waitFor(() -> !app.viewsById("change_password_btn").isEmpty());
    }

    /**
     * The user leaves the app before the server answers (it waits for its lock), and the reply
     * comes while away: back in the app, the screen closes to Profile.
     */
    @Test
    public void passwordChangedWhileAwayClosesTheScreenOnReturn() {
        openChangePassword();
        app.type("old_password_text_input_layout", "pass1234");
        app.type("new_password_text_input_layout", "second22");
        app.type("confirm_password_text_input_layout", "second22");
        // While this lock is held the server cannot answer. The reply therefore reaches the app
        // only after its activity has stopped.
        synchronized (app.server) {
            app.clickId("change_password_btn");
            app.background();
        }
        // Once the server shows the change, settle delivers the reply to the stopped activity
        // before the user returns.
        app.waitFor(() -> "second22".equals(serverUser(1).get("password").getAsString()));
        app.settle();
        app.foreground();
        app.waitFor(this::profileShown);
    }

    /** The same for a login: back in the app, the user is signed in on Profile. */
    @Test
    public void loginAnsweredWhileAwayOpensProfileOnReturn() {
        openLogin();
        synchronized (app.server) {
            login("55512345", "pass1234");
            app.background();
        }
        // The reply arrives while the app is away. Foreground then has to show its outcome.
        app.settle();
        app.foreground();
        app.waitFor(this::profileShown);
        assertEquals(1, AppHarness.prefs().getInt(Constants.userIdShared, 0));
    }
}
