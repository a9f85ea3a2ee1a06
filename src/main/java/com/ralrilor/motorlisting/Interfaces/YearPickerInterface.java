package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports a selected year together with month text and the related model id and name.
 */
public interface YearPickerInterface {

    void onYearSelected(int year, String month, int modelId, String modelName);
}
