/*
 * Holds one amenity as a Gson-parsed reply item, as a Room row and as a Parcelable passed between
 * screens. Room is given the no-argument constructor. The three @Ignore constructors build items
 * in code, and each longer one chains to the shorter one and adds the selection flag, then the
 * owning ad's id. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.ralrilor.motorlisting.Models.PropertyDetailsModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An extra feature of a car (for example a sunroof) with its icon URL. Stored in the `amenity`
 * table under the id of the ad it belongs to. Whether it is selected is client-side state (the
 * advanced options and the extra-features picker).
 */
@Entity(tableName = "amenity")
public class AmenitiesResponse implements Parcelable {

    /**
     * None of the constructors sets this key, so it stays 0 unless Room or a parcel supplies a
     * value.
     */
    @PrimaryKey
    private int amenityPrimaryId;

    @SerializedName("id")
    private int amenityId;

    @SerializedName("name")
    private String amenityName;

    @SerializedName("imageUrl")
    private String amenityImageUrl;

    /**
     * This is the owning ad's id. In code, only the five-argument constructor sets it, and it is
     * carried through parcels.
     */
    private int propertyIdAmenityForeign;

    @Ignore
    private boolean isSelected;

    public AmenitiesResponse() {
    }

    @Ignore
    public AmenitiesResponse(int amenityId, String amenityName, String amenityImageUrl) {
        this.amenityId = amenityId;
        this.amenityName = amenityName;
        this.amenityImageUrl = amenityImageUrl;
    }

    @Ignore
    public AmenitiesResponse(int amenityId, String amenityName, String amenityImageUrl, boolean isSelected) {
        this(amenityId, amenityName, amenityImageUrl);
        this.isSelected = isSelected;
    }

    @Ignore
    public AmenitiesResponse(int amenityId, String amenityName, String amenityImageUrl, boolean isSelected, int propertyIdAmenityForeign) {
        this(amenityId, amenityName, amenityImageUrl, isSelected);
        this.propertyIdAmenityForeign = propertyIdAmenityForeign;
    }

    /**
     * The reads must follow writeToParcel field for field (key, id, name, URL, ad id, flag).
     * Changing one side without the other shifts every later value.
     */
    protected AmenitiesResponse(Parcel in) {
        amenityPrimaryId = in.readInt();
        amenityId = in.readInt();
        amenityName = in.readString();
        amenityImageUrl = in.readString();
        propertyIdAmenityForeign = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<AmenitiesResponse> CREATOR = new Creator<AmenitiesResponse>() {
        @Override
        public AmenitiesResponse createFromParcel(Parcel in) {
            return new AmenitiesResponse(in);
        }

        @Override
        public AmenitiesResponse[] newArray(int size) {
            return new AmenitiesResponse[size];
        }
    };

    public int getId() {
        return amenityId;
    }

    public String getName() {
        return amenityName;
    }

    public String getImageUrl() {
        return amenityImageUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amenityPrimaryId);
        parcel.writeInt(amenityId);
        parcel.writeString(amenityName);
        parcel.writeString(amenityImageUrl);
        parcel.writeInt(propertyIdAmenityForeign);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
