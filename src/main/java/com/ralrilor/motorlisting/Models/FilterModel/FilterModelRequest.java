/*
 * Gson request body holding search filters. It carries location and type ids, minimum and maximum
 * bounds for area, bedrooms, bathrooms and price, a keyword, and user, property and feature
 * values. The constructor sets every field, and there are no setters or getters, so nothing
 * changes them afterwards.
 */
package com.ralrilor.motorlisting.Models.FilterModel;

import com.google.gson.annotations.SerializedName;

public class FilterModelRequest {
    /**
     * Every field except KeyWord is a primitive, so each is always sent, as 0 or false when the
     * caller passes that. A null KeyWord is left out under Gson's default settings.
     */
    @SerializedName("LastRowId")
    private int LastRowId;

    @SerializedName("PropertyTypeId")
    private int PropertyTypeId;

    @SerializedName("CategoryId")
    private int CategoryId;

    @SerializedName("CountryId")
    private int CountryId;

    @SerializedName("CityId")
    private int CityId;

    @SerializedName("AreaId")
    private int AreaId;


    @SerializedName("MinArea")
    private double MinArea;

    @SerializedName("MaxArea")
    private double MaxArea;

    @SerializedName("MinBedRoom")
    private int MinBedRoom;

    @SerializedName("MaxBedRoom")
    private int MaxBedRoom;

    @SerializedName("MinBathRoom")
    private int MinBathRoom;

    @SerializedName("MaxBathRoom")
    private int MaxBathRoom;

    @SerializedName("MinPrice")
    private double MinPrice;

    @SerializedName("MaxPrice")
    private double MaxPrice;

    @SerializedName("KeyWord")
    private String KeyWord;

    @SerializedName("UserId") private int UserId;
    @SerializedName("PropId") private int PropId;
    @SerializedName("IsFeature") private boolean IsFeature;

    public FilterModelRequest(int lastRowId, int propertyTypeId, int categoryId, int countryId, int cityId,
                              int areaId, double minArea, double maxArea, int minBedRoom, int maxBedRoom,
                              int minBathRoom, int maxBathRoom, double minPrice, double maxPrice, String keyWord,
                              int userId, int propId, boolean isFeature) {
        LastRowId = lastRowId;
        PropertyTypeId = propertyTypeId;
        CategoryId = categoryId;
        CountryId = countryId;
        CityId = cityId;
        AreaId = areaId;
        // Bounds pass through unchecked; a call with minArea 500 and maxArea 100 is sent exactly
        // as given.
        MinArea = minArea;
        MaxArea = maxArea;
        MinBedRoom = minBedRoom;
        MaxBedRoom = maxBedRoom;
        MinBathRoom = minBathRoom;
        MaxBathRoom = maxBathRoom;
        MinPrice = minPrice;
        MaxPrice = maxPrice;
        KeyWord = keyWord;
        UserId = userId;
        PropId = propId;
        IsFeature = isFeature;
    }
}
