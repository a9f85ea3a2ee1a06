package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A paid add-on that boosts an ad (for example a featured spot) for a number of days.
 */
public class AdsOnModelResponse {

    /**
     * Missing keys leave Gson defaults: 0 for id, price and days, and null for name and
     * description.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("description")
    private String description;

    @SerializedName("days")
    private int days;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public int getDays() {
        return days;
    }
}
