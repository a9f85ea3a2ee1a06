/*
 * Each method tests one form value. On failure it reports the problem through an error on the
 * field, a toast or a snackbar, then returns false; on success it returns true and changes
 * nothing. Field errors also move focus to the failing field, so when several checks run in a row
 * the last failing one holds focus. Toasts and snackbars go through the one ViewHelper the
 * instance owns.
 */
package com.ralrilor.motorlisting.Helpers;

import android.content.Context;
import android.util.Patterns;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class Validation {
    private ViewHelper viewHelper = new ViewHelper();

    /**
     * The error goes on the inner EditText, not the TextInputLayout; text of only spaces counts as
     * filled.
     */
    public Boolean validateRequiredFailEditText(TextInputLayout editText, String error) {
        if (editText.getEditText().getText().toString().isEmpty()) {
            editText.getEditText().setError(error);
            editText.getEditText().requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Empty input is checked first so it gets its own message. Unlike the other field checks, the
     * error is set on the layout itself, and the text is matched against Android's EMAIL_ADDRESS
     * pattern.
     */
    public boolean validateEmail(TextInputLayout email) {
        String emailInput = email.getEditText().getText().toString();
        if (emailInput.isEmpty()) {
            email.setError(email.getContext().getString(R.string.email_can_not_be_empty));
            email.getEditText().requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getEditText().getText().toString()).matches()) {
            email.setError(email.getContext().getString(R.string.email_is_invalid));
            email.getEditText().requestFocus();
            return false;
        } else {
            return true;
        }
    }

    public Boolean validateEditTextWithCustomLength(TextInputLayout editText, String error, int length) {
        // Counts characters, so with length 6 the five-character text abc12 fails; text of that
        // length or longer passes.
        if (editText.getEditText().getText().toString().length() < length) {
            editText.getEditText().setError(error);
            editText.getEditText().requestFocus();
            return false;
        }
        return true;
    }

    public Boolean validatePasswordsMatches(TextInputLayout text, TextInputLayout text2, String error) {
        // Exact, case-sensitive comparison; the error and focus go to the first field only.
        if (!text.getEditText().getText().toString()
                .equals(text2.getEditText().getText().toString())) {
            text.getEditText().setError(error);
            text.getEditText().requestFocus();
            return false;
        }
        return true;
    }

    public boolean validateEditTextWithCustomRegex(TextInputLayout editText, String regex,
                                                   String error) {
        // Pattern.matches needs the whole text to match, so \d+ accepts 123 but not 12a.
        if (!Pattern.matches(regex, editText.getEditText().getText().toString())) {
            editText.getEditText().setError(error);
            editText.getEditText().requestFocus();
            return false;
        }
        return true;
    }

    public boolean validateId(int id, int errorResId, Context context, int checker) {
        // The caller's checker value marks no selection; the message comes from a string resource.
        if (id == checker) {
            viewHelper.showToast(context, context.getString(errorResId));
            return false;
        }
        return true;
    }

    public boolean validateId(int id, Context context, String message) {
        // Here 0 is the value that means nothing was chosen.
        if (id == 0) {
            viewHelper.showToast(context, message);
            return false;
        }
        return true;
    }

    public boolean validateBirthDate(TextInputLayout editText, String yearError, String monthError, String dayError) {
        Calendar c = Calendar.getInstance();
        String input = editText.getEditText().getText().toString();
        // Input is expected as day-month-year in three hyphen-separated integer parts, for example
        // 31-04 followed by a past year.
        String[] split = input.split("-");
        int day = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        int year = Integer.valueOf(split[2]);

        int maxDay = 0;
        int currentYear = c.get(Calendar.YEAR);
        // Month is set only when valid so getActualMaximum gives that month's length in the
        // birth year, e.g. 29 for February in a leap year.
        if (month <= 12) {
            c.set(year, month - 1, 1);
            maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // Checks run year, then month, then day, so only the first problem is shown. The 31-04
        // example passes the year and month checks and fails on day because April has 30 days,
        // giving dayError.
        if (year > currentYear) {
            viewHelper.showToast(editText.getContext(), yearError);
            return false;
        } else if (month > 12) {
            viewHelper.showToast(editText.getContext(), monthError);
            return false;
        } else if (day > maxDay) {
            viewHelper.showToast(editText.getContext(), dayError);
            return false;
        }
        return true;
    }

    public boolean validateDropDownItemWithSnakeBar(String item, CoordinatorLayout layout,
                                                    String error) {
        // Null and empty strings both fail with the same snackbar.
        if (item == null) {
            viewHelper.showSnakeBar(layout, error);
            return false;
        } else if (item.equals("")) {
            viewHelper.showSnakeBar(layout, error);
            return false;
        }
        return true;
    }

    public boolean validateIdWithSnake(int id, CoordinatorLayout layout, String error) {
        // Only -1 fails; any other id, including 0, passes.
        if (id == -1) {
            viewHelper.showSnakeBar(layout, error);
            return false;
        }
        return true;
    }

    public boolean validateTextInputWithRequiredAndBooleanSelected(TextInputLayout editText,
                                                                   String error,
                                                                   boolean isRequired) {
        // When the field is optional this returns true without reading it, even if it is empty.
        if (isRequired) {
            if (editText.getEditText().getText().toString().isEmpty()) {
                editText.getEditText().setError(error);
                editText.getEditText().requestFocus();
                return false;
            }
        }
        return true;
    }

    public boolean validateTextInputWithRequiredAndBooleanSelected(TextInputLayout editText,
                                                                   String error, boolean isRequired,
                                                                   String regex) {
        // Only a required field is matched against the regex, and the whole text must match; an
        // optional field passes unchecked.
        if (isRequired) {
            if (!Pattern.matches(regex, editText.getEditText().getText().toString())) {
                editText.getEditText().setError(error);
                editText.getEditText().requestFocus();
                return false;
            }
        }
        return true;
    }

    public boolean validateListNotEmpty(List<Object> list, CoordinatorLayout layout, String massage) {
        // List contents are not inspected; only emptiness matters.
        if (list.isEmpty()) {
            viewHelper.showSnakeBar(layout, massage);
            return false;
        }
        return true;
    }

    public boolean validateStringList(List<String> items, CoordinatorLayout layout, String text) {
        // Only emptiness is tested; the strings themselves are not checked.
        if (items.size() == 0 || items.isEmpty()) {
            viewHelper.showSnakeBar(layout, text);
            return false;
        }
        return true;
    }

    public boolean validateIntegerList(List<Integer> items, CoordinatorLayout layout,
                                       String text) {
        // Same rule as validateStringList, applied to Integer lists.
        if (items.size() == 0 || items.isEmpty()) {
            viewHelper.showSnakeBar(layout, text);
            return false;
        }
        return true;
    }
}
