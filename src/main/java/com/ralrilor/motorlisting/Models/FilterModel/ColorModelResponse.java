package com.ralrilor.motorlisting.Models.FilterModel;

import com.google.gson.annotations.SerializedName;

/**
 * Colour option, used for both the exterior and the interior colour lists.
 */
public class ColorModelResponse {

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
