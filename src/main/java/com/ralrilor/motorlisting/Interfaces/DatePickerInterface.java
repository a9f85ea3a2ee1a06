/*
 * Callback that reports a picked date as separate day, month and year values.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface DatePickerInterface {
    void onDateSet(int day, int month, int year);
}
