package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Range of a filter slider (mileage, price): lowest value, highest value and the step between
 * them.
 */
public class AreaModelResponse {

    /**
     * Missing keys read as 0, so an absent range gives min, max and step all 0.
     */
    @SerializedName("minValue")
    private int minValue;

    @SerializedName("maxValue")
    private int maxValue;

    @SerializedName("stepValue")
    private int stepValue;

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getStepValue() {
        return stepValue;
    }
}
