package com.ralrilor.motorlisting.Models.CountryModel;

import com.google.gson.annotations.SerializedName;

/**
 * Country offered in the language screen's country list.
 */
public class CountryResponseModel {

    /**
     * Gson fills the fields by reflection; missing keys leave id 0 and name null.
     */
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
