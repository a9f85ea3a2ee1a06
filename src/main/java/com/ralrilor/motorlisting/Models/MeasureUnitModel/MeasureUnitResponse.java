package com.ralrilor.motorlisting.Models.MeasureUnitModel;

import com.google.gson.annotations.SerializedName;

/**
 * Measure unit (for mileage) offered in the settings screen.
 */
public class MeasureUnitResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
