package com.ralrilor.motorlisting.Models.FilterModel;

import com.google.gson.annotations.SerializedName;

/**
 * City option of the filter settings; the app reads none of its fields.
 */
public class CityModelResponse {

    /**
     * Without getters, these fields are only set by Gson through reflection.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;
}
