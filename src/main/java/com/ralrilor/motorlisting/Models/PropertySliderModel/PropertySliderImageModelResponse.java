/*
 * Holds one slider photo in the form Gson parses it, Room stores it and a Parcel carries it. The
 * id is the table key, the URL points at the image, and the foreign id ties the photo to its
 * slider ad. The foreign id is not in the JSON, so it is filled only by the three-argument
 * constructor or when the photo is restored from a Parcel.
 */
package com.ralrilor.motorlisting.Models.PropertySliderModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a featured (slider) ad. Stored in the `propertySliderImage` table with the id of
 * its slider ad.
 */
@Entity(tableName = "propertySliderImage")
public class PropertySliderImageModelResponse implements Parcelable {

    @PrimaryKey
    @SerializedName("id")
    private int SliderImageId;

    @SerializedName("url")
    private String SliderImageUrl;

    /**
     * Id of the slider ad the photo belongs to (client side, not in the JSON).
     */
    private int SliderImageForeignId;

    public PropertySliderImageModelResponse() {
    }

    @Ignore
    public PropertySliderImageModelResponse(int sliderImageId, String sliderImageUrl, int sliderImageForeignId) {
        SliderImageId = sliderImageId;
        SliderImageUrl = sliderImageUrl;
        SliderImageForeignId = sliderImageForeignId;
    }

    /**
     * Reads the three fields in the order writeToParcel writes them: id, then URL, then owner id.
     */
    protected PropertySliderImageModelResponse(Parcel in) {
        SliderImageId = in.readInt();
        SliderImageUrl = in.readString();
        SliderImageForeignId = in.readInt();
    }

    public static final Creator<PropertySliderImageModelResponse> CREATOR = new Creator<PropertySliderImageModelResponse>() {
        @Override
        public PropertySliderImageModelResponse createFromParcel(Parcel in) {
            return new PropertySliderImageModelResponse(in);
        }

        @Override
        public PropertySliderImageModelResponse[] newArray(int size) {
            return new PropertySliderImageModelResponse[size];
        }
    };

    public int getId() {
        return SliderImageId;
    }

    public String getUrl() {
        return SliderImageUrl;
    }

    /**
     * Returns the id of the slider ad that owns this photo. It is 0 when nothing set it, as after
     * a plain Gson parse.
     */
    public int getSliderParentId() {
        return SliderImageForeignId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(SliderImageId);
        parcel.writeString(SliderImageUrl);
        parcel.writeInt(SliderImageForeignId);
    }
}
