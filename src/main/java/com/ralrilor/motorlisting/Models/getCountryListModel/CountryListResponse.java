package com.ralrilor.motorlisting.Models.getCountryListModel;

import com.google.gson.annotations.SerializedName;

/**
 * Country offered in the settings screen's country list.
 */
public class CountryListResponse {

    /**
     * When the reply has no id, it reads as 0. When it has no name, the name reads as null.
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
