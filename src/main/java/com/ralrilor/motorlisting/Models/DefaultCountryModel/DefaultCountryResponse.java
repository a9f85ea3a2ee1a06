package com.ralrilor.motorlisting.Models.DefaultCountryModel;

import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.MeasureUnitModel.MeasureUnitResponse;

/**
 * The currency and the measure unit a country uses by default; both are stored as the user's
 * choice when the country changes.
 */
public class DefaultCountryResponse {

    /**
     * Each object is null when its key is missing from the reply. Check before reading its id or
     * name.
     */
    @SerializedName("defaultCurrency")
    private CategoryModelResponse defaultCurrency;

    @SerializedName("defaultMeasureUnit")
    private MeasureUnitResponse defaultMeasureUnit;

    public CategoryModelResponse getDefaultCurrency() {
        return defaultCurrency;
    }

    public MeasureUnitResponse getDefaultMeasureUnit() {
        return defaultMeasureUnit;
    }
}
