/*
 * Carries one list ad in three ways. Gson fills it from JSON by the @SerializedName keys. Room
 * stores its non-@Ignore fields as a row keyed by the ad id. As a Parcelable, it can be written to
 * and rebuilt from a Parcel. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, because a Parcel has no field names and each read takes the next value
 * written. Coordinates stay as strings and are parsed only in getLatLong. Only the favourite flag
 * and the photo list can be changed after parsing.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.UserInfoPropertyDetailModel;

import java.util.List;

/**
 * One car ad of a list (home, map, favourites, my ads). Its plain fields are the columns of the
 * `property` table (spellings `longtiude` and `isFavourie` included); the photos, extra features
 * and seller come nested in the JSON and are not columns. rowNum is the paging cursor.
 */
@Entity(tableName = "property")
public class PropertyModelResponse implements Parcelable {

    public static String TAG = "PropertyModelResponse";

    @SerializedName("rowNum")
    private int rowNum;

    /**
     * The table key comes from the JSON id, so a row is identified by its ad id alone; rowNum
     * plays no part in the key.
     */
    @PrimaryKey
    @SerializedName("id")
    private int propertyId;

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

    /**
     * Coordinates are kept as strings. Gson's string handling accepts both JSON numbers and JSON
     * text here, so a malformed value does not fail the whole parse; it is dealt with later in
     * getLatLong.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longtiude;

    @SerializedName("exteriorColor")
    private String exteriorColor;

    @SerializedName("isFavourite")
    private boolean isFavourie;

    @SerializedName("interiorColor")
    private String interiorColor;

    /**
     * Whether the ad's location may be shown on the map.
     */
    @SerializedName("isMap")
    private boolean isMap;

    @SerializedName("shareLink")
    private String shareLink;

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

    @SerializedName("notes")
    private String notes;

    @SerializedName("distanceFromMe")
    private String distanceFromMe;

    @SerializedName("expireDate")
    private String expireDate;

    @SerializedName("isHotDeals")
    private boolean isHotDeals;

    @SerializedName("isFeatured")
    private boolean isFeatured;

    /**
     * Only set for the user's own ads; null elsewhere.
     */
    @SerializedName("isSold")
    private Boolean isSold;

    @SerializedName("description")
    private String description;

    @SerializedName("postedDate")
    private String postedDate;

    @Ignore
    @SerializedName("propertyImages")
    private List<PropertyImagesResponse> propertyImages;

    @Ignore
    @SerializedName("amenities")
    private List<AmenitiesResponse> amenityList;

    @Ignore
    @SerializedName("userInfo")
    private UserInfoPropertyDetailModel userInfoModel;

    /**
     * Gson builds instances through this no-arg constructor and then sets the fields by
     * reflection.
     */
    public PropertyModelResponse() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Adding, removing or moving a field on
     * one side only shifts every later read onto the wrong value.
     */
    protected PropertyModelResponse(Parcel in) {
        rowNum = in.readInt();
        propertyId = in.readInt();
        unitRef = in.readString();
        title = in.readString();
        price = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        category = in.readString();
        mileage = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        noOfDoor = in.readInt();
        latitude = in.readString();
        longtiude = in.readString();
        exteriorColor = in.readString();
        // Each primitive boolean travels as one byte, 1 for true and 0 for false, and any nonzero
        // byte reads back as true.
        isFavourie = in.readByte() != 0;
        interiorColor = in.readString();
        isMap = in.readByte() != 0;
        shareLink = in.readString();
        fuelType = in.readString();
        transmission = in.readString();
        engine = in.readString();
        driverType = in.readString();
        conditionType = in.readString();
        notes = in.readString();
        distanceFromMe = in.readString();
        expireDate = in.readString();
        isHotDeals = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        // readValue is used because isSold can be null. writeValue stores a type tag before the
        // value, so null, true and false all come back as written.
        isSold = (Boolean) in.readValue(Boolean.class.getClassLoader());
        description = in.readString();
        postedDate = in.readString();
        // A list that was written as null comes back as null, not as an empty list.
        propertyImages = in.createTypedArrayList(PropertyImagesResponse.CREATOR);
        amenityList = in.createTypedArrayList(AmenitiesResponse.CREATOR);
        // The seller model is not Parcelable, so it travels as its JSON.
        String userInfoJson = in.readString();
        // A null string means no seller was written. Otherwise Gson builds a new seller object
        // from the JSON on every read.
        userInfoModel = userInfoJson == null ? null : new Gson().fromJson(userInfoJson, UserInfoPropertyDetailModel.class);
    }

    /**
     * Android finds this static field by its name when unparcelling. createFromParcel hands the
     * Parcel to the protected constructor, and newArray sizes the arrays used for typed-array
     * reads.
     */
    public static final Creator<PropertyModelResponse> CREATOR = new Creator<PropertyModelResponse>() {
        @Override
        public PropertyModelResponse createFromParcel(Parcel in) {
            return new PropertyModelResponse(in);
        }

        @Override
        public PropertyModelResponse[] newArray(int size) {
            return new PropertyModelResponse[size];
        }
    };

    public int getRowNum() {
        return rowNum;
    }

    public int getId() {
        return propertyId;
    }

    public String getUnitRef() {
        return unitRef;
    }

    public String getTitle() {
        return title;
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

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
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

    /**
     * The ad's location, or null when it has no usable coordinates.
     */
    public LatLng getLatLong() {
        // Either string being null means there is no location. This is checked first because
        // Double.parseDouble throws on a null argument.
        if (latitude == null || longtiude == null) {
            return null;
        }
        // "25.2" and "55.3" give LatLng(25.2, 55.3). parseDouble trims surrounding whitespace, so
        // " 25.2 " also parses, while text such as "n/a" throws and the ad gets no position.
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longtiude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public boolean isFavourie() {
        return isFavourie;
    }

    /**
     * Changes the favourite flag on this instance only.
     */
    public void setFavourie(boolean favourie) {
        isFavourie = favourie;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public boolean isMap() {
        return isMap;
    }

    public String getShareLink() {
        return shareLink;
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

    public String getNotes() {
        return notes;
    }

    public boolean isHotDeal() {
        return isHotDeals;
    }

    public Boolean getSold() {
        return isSold;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public List<PropertyImagesResponse> getPropertyImages() {
        return propertyImages;
    }

    public void setPropertyImages(List<PropertyImagesResponse> propertyImages) {
        this.propertyImages = propertyImages;
    }

    public List<AmenitiesResponse> getAmenityList() {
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
        // This order is the contract with the Parcel constructor; both sides must be changed
        // together.
        parcel.writeInt(rowNum);
        parcel.writeInt(propertyId);
        parcel.writeString(unitRef);
        parcel.writeString(title);
        parcel.writeString(price);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(address);
        parcel.writeString(category);
        parcel.writeString(mileage);
        parcel.writeString(make);
        parcel.writeString(model);
        parcel.writeString(year);
        parcel.writeInt(noOfDoor);
        parcel.writeString(latitude);
        parcel.writeString(longtiude);
        parcel.writeString(exteriorColor);
        // A boolean is stored as a single byte so the constructor can read it back with readByte()
        // != 0.
        parcel.writeByte((byte) (isFavourie ? 1 : 0));
        parcel.writeString(interiorColor);
        parcel.writeByte((byte) (isMap ? 1 : 0));
        parcel.writeString(shareLink);
        parcel.writeString(fuelType);
        parcel.writeString(transmission);
        parcel.writeString(engine);
        parcel.writeString(driverType);
        parcel.writeString(conditionType);
        parcel.writeString(notes);
        parcel.writeString(distanceFromMe);
        parcel.writeString(expireDate);
        parcel.writeByte((byte) (isHotDeals ? 1 : 0));
        parcel.writeByte((byte) (isFeatured ? 1 : 0));
        // writeValue writes a type tag ahead of the value, which lets a null isSold be written at
        // all.
        parcel.writeValue(isSold);
        parcel.writeString(description);
        parcel.writeString(postedDate);
        // writeTypedList writes the item count, or -1 for a null list, and then each item through
        // that item's own writeToParcel.
        parcel.writeTypedList(propertyImages);
        parcel.writeTypedList(amenityList);
        // The seller goes across as a JSON string, and a null seller is written as a null string
        // so the constructor can restore it as null.
        parcel.writeString(userInfoModel == null ? null : new Gson().toJson(userInfoModel));
    }
}
