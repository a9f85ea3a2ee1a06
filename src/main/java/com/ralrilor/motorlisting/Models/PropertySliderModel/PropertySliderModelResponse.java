/*
 * Carries one slider ad through Gson, Room and Parcel in the same way as the list ad, but keeps
 * coordinates and distance as primitive doubles, so a missing key reads as 0.0 rather than null.
 * Its Parcel constructor and writeToParcel walk the fields in one fixed order, which differs from
 * the order in PropertyModelResponse, so a parcel from one class cannot be read by the other.
 * Photos and extra features use the slider-specific image and feature models, and the seller
 * crosses a Parcel as JSON. Only the photo list can be replaced after parsing.
 */
package com.ralrilor.motorlisting.Models.PropertySliderModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.UserInfoPropertyDetailModel;

import java.util.List;

/**
 * A featured ad of the home slider, in the same JSON shape as a list ad. Its plain fields are the
 * columns of the `propertySlider` table (coordinates and distance as numbers here); the photos,
 * extra features and seller come nested in the JSON and are not columns.
 */
@Entity(tableName = "propertySlider")
public class PropertySliderModelResponse implements Parcelable {

    @SerializedName("rowNum")
    private int rowNum;

    /**
     * The JSON id is the key of the propertySlider table, so a row is identified by its slider ad
     * id.
     */
    @PrimaryKey
    @SerializedName("id")
    private int sliderId;

    @SerializedName("unitRef")
    private String unitRef;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private String price;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("category")
    private String category;

    /**
     * Gson does not assign null to a primitive field, so both an absent key and a JSON null leave
     * 0.0 here.
     */
    @SerializedName("distanceFromMe")
    private double distanceFromMe;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("isFavourite")
    private boolean isFavourite;

    @SerializedName("expireDate")
    private String expireDate;

    @SerializedName("isHotDeals")
    private boolean isHotDeals;

    @SerializedName("isFeatured")
    private boolean isFeatured;

    @SerializedName("isMap")
    private boolean isMap;

    @SerializedName("shareLink")
    private String shareLink;

    @SerializedName("description")
    private String description;

    @SerializedName("mileage")
    private String mileage;

    @SerializedName("make")
    private String make;

    @SerializedName("model")
    private String model;

    @SerializedName("year")
    private String year;

    @SerializedName("noOfDoor")
    private int noOfDoor;

    @SerializedName("exteriorColor")
    private String exteriorColor;

    @SerializedName("interiorColor")
    private String interiorColor;

    @SerializedName("fuelType")
    private String fuelType;

    @SerializedName("transmission")
    private String transmission;

    @SerializedName("engine")
    private String engine;

    @SerializedName("driverType")
    private String driverType;

    @SerializedName("conditionType")
    private String conditionType;

    @SerializedName("postedDate")
    private String postedDate;

    @SerializedName("notes")
    private String notes;

    @Ignore
    @SerializedName("propertyImages")
    private List<PropertySliderImageModelResponse> propertyImagesResponseList;

    @Ignore
    @SerializedName("amenities")
    private List<SliderAmenitiesResponse> amenityList;

    @Ignore
    @SerializedName("userInfo")
    private UserInfoPropertyDetailModel userInfoModel;

    /**
     * Gson uses this no-arg constructor and then fills the fields by reflection.
     */
    public PropertySliderModelResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any field added on one side must be
     * added at the same place on the other.
     */
    protected PropertySliderModelResponse(Parcel in) {
        rowNum = in.readInt();
        sliderId = in.readInt();
        unitRef = in.readString();
        title = in.readString();
        price = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        category = in.readString();
        // Doubles travel as full 64-bit values, so coordinates and distance come back exactly as
        // written.
        distanceFromMe = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isFavourite = in.readByte() != 0;
        expireDate = in.readString();
        isHotDeals = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        isMap = in.readByte() != 0;
        shareLink = in.readString();
        description = in.readString();
        mileage = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        noOfDoor = in.readInt();
        exteriorColor = in.readString();
        interiorColor = in.readString();
        fuelType = in.readString();
        transmission = in.readString();
        engine = in.readString();
        driverType = in.readString();
        conditionType = in.readString();
        postedDate = in.readString();
        notes = in.readString();
        // A list written as null comes back as null rather than empty.
        propertyImagesResponseList = in.createTypedArrayList(PropertySliderImageModelResponse.CREATOR);
        amenityList = in.createTypedArrayList(SliderAmenitiesResponse.CREATOR);
        // The seller model is not Parcelable, so it travels as its JSON.
        String userInfoJson = in.readString();
        // A null string means no seller was written; otherwise Gson builds a new seller object
        // from the JSON.
        userInfoModel = userInfoJson == null ? null : new Gson().fromJson(userInfoJson, UserInfoPropertyDetailModel.class);
    }

    /**
     * Android finds this static field by its name when unparcelling. It delegates to the protected
     * constructor and sizes arrays in newArray.
     */
    public static final Creator<PropertySliderModelResponse> CREATOR = new Creator<PropertySliderModelResponse>() {
        @Override
        public PropertySliderModelResponse createFromParcel(Parcel in) {
            return new PropertySliderModelResponse(in);
        }

        @Override
        public PropertySliderModelResponse[] newArray(int size) {
            return new PropertySliderModelResponse[size];
        }
    };

    public int getId() {
        return sliderId;
    }

    public String getUnitRef() {
        return unitRef;
    }

    public String getPrice() {
        return price;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always returns a position, built fresh on each call. A slider ad without coordinates yields
     * LatLng(0.0, 0.0) rather than null, so null cannot signal a missing location here the way it
     * does for the list ad.
     */
    public LatLng getLatLong() {
        return new LatLng(latitude, longitude);
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isHotDeals() {
        return isHotDeals;
    }

    public boolean isMap() {
        return isMap;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getMileage() {
        return mileage;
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

    public int getNoOfDoor() {
        return noOfDoor;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getInteriorColor() {
        return interiorColor;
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

    public String getDriverType() {
        return driverType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getNotes() {
        return notes;
    }

    public List<PropertySliderImageModelResponse> getPropertyImagesResponseList() {
        return propertyImagesResponseList;
    }

    public void setPropertyImagesResponseList(List<PropertySliderImageModelResponse> propertyImagesResponseList) {
        this.propertyImagesResponseList = propertyImagesResponseList;
    }

    public List<SliderAmenitiesResponse> getAmenityList() {
        return amenityList;
    }

    public UserInfoPropertyDetailModel getUserInfoModel() {
        return userInfoModel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor; both must be changed together.
        parcel.writeInt(rowNum);
        parcel.writeInt(sliderId);
        parcel.writeString(unitRef);
        parcel.writeString(title);
        parcel.writeString(price);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(address);
        parcel.writeString(category);
        parcel.writeDouble(distanceFromMe);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeByte((byte) (isFavourite ? 1 : 0));
        parcel.writeString(expireDate);
        parcel.writeByte((byte) (isHotDeals ? 1 : 0));
        parcel.writeByte((byte) (isFeatured ? 1 : 0));
        parcel.writeByte((byte) (isMap ? 1 : 0));
        parcel.writeString(shareLink);
        parcel.writeString(description);
        parcel.writeString(mileage);
        parcel.writeString(make);
        parcel.writeString(model);
        parcel.writeString(year);
        parcel.writeInt(noOfDoor);
        parcel.writeString(exteriorColor);
        parcel.writeString(interiorColor);
        parcel.writeString(fuelType);
        parcel.writeString(transmission);
        parcel.writeString(engine);
        parcel.writeString(driverType);
        parcel.writeString(conditionType);
        parcel.writeString(postedDate);
        parcel.writeString(notes);
        // Each typed list is written as a count, or -1 for null, followed by each item's own
        // parcel form.
        parcel.writeTypedList(propertyImagesResponseList);
        parcel.writeTypedList(amenityList);
        // The seller is sent as a JSON string, and null stays null, matching how the constructor
        // reads it.
        parcel.writeString(userInfoModel == null ? null : new Gson().toJson(userInfoModel));
    }
}
