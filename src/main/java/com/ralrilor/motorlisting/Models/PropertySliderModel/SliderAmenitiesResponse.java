/*
 * Holds one extra feature of a slider ad. Gson fills its id, name and icon URL from JSON, Room
 * keys each row by a separate local id, and a Parcel carries every field, including the selection
 * flag used on screen. Neither the local key nor the owner ad id comes from the JSON. The owner id
 * is set only through the five-argument constructor or when restoring from a Parcel.
 */
package com.ralrilor.motorlisting.Models.PropertySliderModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An extra feature of a featured (slider) ad, in the same JSON shape as AmenitiesResponse. Stored
 * in the `SliderAmenity` table under the id of its slider ad.
 */
@Entity(tableName = "SliderAmenity")
public class SliderAmenitiesResponse implements Parcelable {

    /**
     * The Room key is separate from the JSON id. Neither constructor sets it, so it stays 0 unless
     * it is restored from a Parcel.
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
     * Id of the slider ad this feature belongs to. Gson never fills it, because it has no JSON
     * key.
     */
    private int propertyIdForeign;

    @Ignore
    private boolean isSelected;

    public SliderAmenitiesResponse() {
    }

    @Ignore
    public SliderAmenitiesResponse(int amenityId, String amenityName, String amenityImageUrl, boolean isSelected, int propertyIdForeign) {
        this.amenityId = amenityId;
        this.amenityName = amenityName;
        this.amenityImageUrl = amenityImageUrl;
        this.isSelected = isSelected;
        this.propertyIdForeign = propertyIdForeign;
    }

    /**
     * Reads in the same order writeToParcel writes: local key, feature id, name, icon URL, owner
     * id, then the selection byte.
     */
    protected SliderAmenitiesResponse(Parcel in) {
        amenityPrimaryId = in.readInt();
        amenityId = in.readInt();
        amenityName = in.readString();
        amenityImageUrl = in.readString();
        propertyIdForeign = in.readInt();
        // The selection flag is stored as a byte, 1 for true and 0 for false.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SliderAmenitiesResponse> CREATOR = new Creator<SliderAmenitiesResponse>() {
        @Override
        public SliderAmenitiesResponse createFromParcel(Parcel in) {
            return new SliderAmenitiesResponse(in);
        }

        @Override
        public SliderAmenitiesResponse[] newArray(int size) {
            return new SliderAmenitiesResponse[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amenityPrimaryId);
        parcel.writeInt(amenityId);
        parcel.writeString(amenityName);
        parcel.writeString(amenityImageUrl);
        parcel.writeInt(propertyIdForeign);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
