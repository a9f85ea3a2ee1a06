package com.ralrilor.motorlisting.Models.FilterModel;

import com.google.gson.annotations.SerializedName;

/**
 * One option of an advanced filter list (engine, transmission, fuel type, doors, driver type, condition, year).
 */
public class AdvancedOptionnsModel {

    /**
     * Filled by Gson; missing keys leave id 0 and name null.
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
