/*
 * Holds the reply for a single ad as Gson fills it from JSON. Each field takes the value under the
 * key named in its @SerializedName, and the getters hand those values out unchanged. The
 * coordinates arrive as nullable Double values and are turned into a map position only on request,
 * through getPosition. Photos, extra features and the seller stay as nested models. There are no
 * setters, so the values cannot be changed through this class once parsing is done.
 */
package com.ralrilor.motorlisting.Models.PropertyDetailsModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.UserInfoPropertyDetailModel;

import java.util.List;

/**
 * Full details of one ad, fetched by id; the same JSON names as a list ad.
 */
public class PropertyDetailsResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("isFavourite")
    private boolean isFavourite;

    @SerializedName("isHotDeals")
    private boolean isHotDeals;

    @SerializedName("isMap")
    private boolean isMap;

    @SerializedName("shareLink")
    private String shareLink;

    @SerializedName("make")
    private String make;

    @SerializedName("model")
    private String model;

    @SerializedName("year")
    private String year;

    @SerializedName("mileage")
    private String mileage;

    @SerializedName("exteriorColor")
    private String exteriorColor;

    @SerializedName("interiorColor")
    private String interiorColor;

    @SerializedName("unitRef")
    private String unitRef;

    @SerializedName("fuelType")
    private String fuelType;

    @SerializedName("transmission")
    private String transmission;

    @SerializedName("engine")
    private String engine;

    /**
     * A primitive int, so a missing key leaves 0, and an ad with 0 doors cannot be told apart from
     * one whose reply had no door count.
     */
    @SerializedName("noOfDoor")
    private int noOfDoor;

    @SerializedName("driverType")
    private String driverType;

    @SerializedName("conditionType")
    private String conditionType;

    @SerializedName("notes")
    private String notes;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("price")
    private String price;

    @SerializedName("postedDate")
    private String postedDate;

    /**
     * Boxed rather than primitive, so a missing or null key leaves null instead of 0.0; this is
     * what lets getPosition tell an absent location from a real one at 0.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Gson leaves these nested lists null when their key is missing, so callers must check them
     * before iterating.
     */
    @SerializedName("propertyImages")
    private List<PropertyImagesResponse> propertyImagesResponses;

    @SerializedName("amenities")
    private List<AmenitiesResponse> amenitiesResponses;

    @SerializedName("userInfo")
    private UserInfoPropertyDetailModel userInfoModel;

    public int getId() {
        return id;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * The method is named isHotDeal, but it reads the flag parsed from the isHotDeals key.
     */
    public boolean isHotDeal() {
        return isHotDeals;
    }

    public boolean isMap() {
        return isMap;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getMileage() {
        return mileage;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public String getUnitRef() {
        return unitRef;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getEngine() {
        return engine;
    }

    public int getNoOfDoor() {
        return noOfDoor;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getNotes() {
        return notes;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getPostedDate() {
        return postedDate;
    }

    /**
     * The ad's location, or null when the reply has no coordinates.
     */
    public LatLng getPosition() {
        // Both checks are needed because building the LatLng unboxes the values. With latitude
        // 25.2 and longitude null, this returns null instead of throwing a NullPointerException on
        // the unboxing.
        if (latitude == null || longitude == null) {
            return null;
        }
        // Both values are present at this point, so 25.2 and 55.3 give LatLng(25.2, 55.3); a new
        // object is built on every call.
        return new LatLng(latitude, longitude);
    }

    public List<PropertyImagesResponse> getPropertyImagesResponses() {
        return propertyImagesResponses;
    }

    public List<AmenitiesResponse> getAmenitiesResponses() {
        return amenitiesResponses;
    }

    public UserInfoPropertyDetailModel getUserInfoModel() {
        return userInfoModel;
    }
}
