/*
 * Unit tests for Helpers/Validation, each run on a real TextInputLayout that holds a
 * TextInputEditText with the text under test. They check the boolean result and where the message
 * lands: on the edit text for most rules, on the layout for email, and in a toast for birth dates.
 */
package com.ralrilor.motorlisting;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.Validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of Helpers/Validation that the account forms (login, register, activation, forgotten
 * and changed password, personal info) rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    /**
     * Material views check the theme when they are built, so the application context is wrapped in
     * the app theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final Validation validation = new Validation();

    private TextInputLayout field(String text) {
        TextInputLayout layout = new TextInputLayout(context);
        // The child is built from the layout's context, and adding it makes getEditText return it.
        layout.addView(new TextInputEditText(layout.getContext()));
        layout.getEditText().setText(text);
        return layout;
    }

    private static CharSequence error(TextInputLayout layout) {
        // Reads the edit text's error, where these rules put their message; emailRule reads the
        // layout's error instead.
        return layout.getEditText().getError();
    }

    /** The mobile pattern takes exactly 8 digits that start with 5, 6 or 9, and marks the field otherwise. */
    @Test
    public void mobileNumberPattern() {
        for (String good : new String[]{"55123456", "61234567", "99999999"}) {
            assertTrue(good, validation.validateEditTextWithCustomRegex(field(good), Constants.kuwaitMobileNumberRegex, "bad"));
        }
        // Refused: a first digit of 4, seven and nine digits, a letter, a leading space (the text
        // is not trimmed) and empty.
        for (String bad : new String[]{"45123456", "5512345", "551234567", "5512345a", " 55123456", ""}) {
            TextInputLayout mobile = field(bad);
            assertFalse(bad, validation.validateEditTextWithCustomRegex(mobile, Constants.kuwaitMobileNumberRegex, "bad"));
            // Each refusal puts the given message on the field.
            assertEquals(bad, "bad", String.valueOf(error(mobile)));
        }
    }

    /** Required, at least 6 characters, and the confirmation must equal the password (error on the first field). */
    @Test
    public void passwordRules() {
        TextInputLayout empty = field("");
        assertFalse(validation.validateRequiredFailEditText(empty, "Required"));
        assertEquals("Required", String.valueOf(error(empty)));
        // A single space counts as filled, because the check does not trim.
        TextInputLayout filled = field(" ");
        assertTrue(validation.validateRequiredFailEditText(filled, "Required"));
        assertNull(error(filled));

        TextInputLayout five = field("12345");
        assertFalse(validation.validateEditTextWithCustomLength(five, "short", 6));
        assertEquals("short", String.valueOf(error(five)));
        // The bound is inclusive: five characters fail, six pass.
        assertTrue(validation.validateEditTextWithCustomLength(field("123456"), "short", 6));

        TextInputLayout password = field("secret99");
        TextInputLayout confirm = field("secret9");
        assertFalse(validation.validatePasswordsMatches(password, confirm, "differ"));
        assertEquals("differ", String.valueOf(error(password)));
        // The mismatch message goes on the first field only.
        assertNull(error(confirm));
        // The comparison is case-sensitive.
        assertFalse(validation.validatePasswordsMatches(field("Secret99"), field("secret99"), "differ"));
        assertTrue(validation.validatePasswordsMatches(field("secret99"), field("secret99"), "differ"));
    }

    /** An empty address and a malformed one get their own message on the layout. */
    @Test
    public void emailRule() {
        TextInputLayout empty = field("");
        assertFalse(validation.validateEmail(empty));
        // The email messages are fixed inside Validation, not passed in.
        assertEquals("Email cannot be empty", String.valueOf(empty.getError()));
        for (String bad : new String[]{"ahmad", "ahmad@", "ahmad@example", "@example.com", "ahmad @example.com"}) {
            TextInputLayout email = field(bad);
            assertFalse(bad, validation.validateEmail(email));
            assertEquals(bad, "Email is invalid", String.valueOf(email.getError()));
        }
        assertTrue(validation.validateEmail(field("ahmad.salem@example.com.kw")));
    }

    /**
     * "day-month-year": a year after this one, a month over 12 and a day past the month's end (in
     * the birth year: 29 February only in leap years) are refused with their own toast.
     */
    @Test
    public void birthDateRule() {
        // Computed at run time, so the test keeps working in later years and the current year is
        // accepted.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        for (String good : new String[]{"12-5-1990", "31-12-1990", "30-4-2001", "29-2-1988", "29-2-2000", "1-1-" + (nextYear - 1)}) {
            assertTrue(good, birthDate(good));
        }
        assertBirthDateRefused("1-1-" + nextYear, "year");
        assertBirthDateRefused("12-13-1990", "month");
        assertBirthDateRefused("32-1-1990", "day");
        assertBirthDateRefused("31-4-1990", "day");
        // 1990 is not a leap year.
        assertBirthDateRefused("29-2-1990", "day");
        // 1900 is divisible by 100 but not by 400, so it is not a leap year, while 29-2-2000 above
        // is accepted.
        assertBirthDateRefused("29-2-1900", "day");
    }

    private boolean birthDate(String text) {
        return validation.validateBirthDate(field(text), "year", "month", "day");
    }

    private void assertBirthDateRefused(String text, String toast) {
        assertFalse(text, birthDate(text));
        // The latest toast names which rule refused the date.
        assertEquals(text, toast, ShadowToast.getTextOfLatestToast());
    }
}
