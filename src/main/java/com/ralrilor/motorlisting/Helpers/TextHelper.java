/*
 * Small text helpers: null-safe strings, picking the Arabic or English variant of a label,
 * reformatting date strings, and a date picker that reports the picked date to a listener.
 * setDatePickerInterface must be called before the user picks a date, because the dialog calls
 * that listener directly.
 */
package com.ralrilor.motorlisting.Helpers;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ralrilor.motorlisting.Interfaces.DatePickerInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TextHelper {
    private DatePickerInterface datePickerInterface;

    public void setDatePickerInterface(DatePickerInterface datePickerInterface) {
        this.datePickerInterface = datePickerInterface;
    }

    public String checkStringIfNull(@Nullable String value){
        // Null becomes the empty string; any other value is returned unchanged.
        return value != null ? (value.isEmpty() ? "" : value) : "";
    }

    public int checkIntIfNull(int value){
        return value;
    }

    public String whichLanguage(String ar, String en) {
        // When appLanguage is "en", the English text wins unless it is null or empty, in which
        // case Arabic is used. Any other language prefers Arabic and falls back to English, so
        // null comes back when both are null.
        return Constants.appLanguage.equals("en") ? (en != null && !en.equals("") ? en : ar) : (ar != null && !ar.equals("") ? ar : en);
    }


    public String customDateOrTime(String date, String format, @Nullable String dateFormat)
    {
        SimpleDateFormat DF = new SimpleDateFormat(format, Locale.US);
        try {
            if (dateFormat == null){
                // Without a source pattern the input is read as yyyy-MM-dd'T'HH:mm:ss. A time part
                // of 14:30:05 formatted with HH:mm gives 14:30, and unparseable input is returned
                // as given.
                return DF.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date));
            }else {
                return DF.format(new SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public void openDatePickerDialog(Context context) {
        Calendar c = Calendar.getInstance();
        // One-element arrays let the lambda write these values; they start at today, so the dialog
        // opens on the current date.
        final int[] year = {c.get(Calendar.YEAR)};
        final int[] month = {c.get(Calendar.MONTH)};
        final int[] day = {c.get(Calendar.DAY_OF_MONTH)};
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year1, month1, dayOfMonth1) -> {
            Calendar c2 = Calendar.getInstance();
            c2.set(Calendar.YEAR, year1);
            c2.set(Calendar.DAY_OF_MONTH, dayOfMonth1);
            month[0] = month1;
            year[0] = year1;
            day[0] = dayOfMonth1;
            // The month is zero-based as DatePickerDialog reports it, so January arrives as 0.
            datePickerInterface.onDateSet(day[0], month[0], year[0]);
        }, year[0], month[0], day[0]);
        dialog.show();
    }
}
