/*
 * Bundles a country id, a measure unit id and a currency id into one JSON body, set once through
 * the constructor, with no accessors.
 */
package com.ralrilor.motorlisting.Models.DefaultCountryModel;

import com.google.gson.annotations.SerializedName;

public class DefaultCountryModelRequest {

    /**
     * The key is the all-lowercase countryid, unlike MeasureUnitId and CurrencyId, and Gson
     * matches it exactly as written.
     */
    @SerializedName("countryid")
    private int countryId;

    @SerializedName("MeasureUnitId")
    private int measureUnitId;

    @SerializedName("CurrencyId")
    private int currencyId;

    public DefaultCountryModelRequest(int countryId, int measureUnitId, int currencyId) {
        this.countryId = countryId;
        this.measureUnitId = measureUnitId;
        this.currencyId = currencyId;
    }
}
