package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports a selected range of years: the id and name of the first year, then of the last.
 */
public interface YearPickerInterface {

    void onYearSelected(int fromYearId, String fromYearName, int toYearId, String toYearName);
}
