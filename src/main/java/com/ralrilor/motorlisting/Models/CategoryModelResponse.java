package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the category tree (type, make or model), and the shape of other plain id/name
 * lists (currencies, property types, ads types). The logo is an absolute image URL and may be
 * absent.
 */
public class CategoryModelResponse {

    /**
     * Reads 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Null when the reply has no logo, so image loading must accept null.
     */
    @SerializedName("logo")
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
