package com.ralrilor.motorlisting.Models.PropertyModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an ad (an absolute image URL). Stored in the `propertyImage` table, where it keeps
 * the id of its ad and, on the client side, the ad's position in the list it is shown in.
 */
@Entity(tableName = "propertyImage")
public class PropertyImagesResponse implements Parcelable {

    /**
     * The server's photo id is the row key, so two photos with the same id cannot both be rows of
     * `propertyImage`.
     */
    @PrimaryKey
    @SerializedName("id")
    private int propertyImageId;

    @SerializedName("url")
    private String url;

    /**
     * Id of the ad the photo belongs to (client side, not in the JSON).
     */
    private int propertyIdForeign;

    /**
     * Adapter position of the ad the photo is shown under; set by the list adapters, so a click
     * on the photo can be traced back to its ad.
     */
    private int parentPosition;

    public PropertyImagesResponse() {
    }

    @Ignore
    public PropertyImagesResponse(int propertyImageId, String url, int propertyIdForeign, int parentPosition) {
        this.propertyImageId = propertyImageId;
        this.url = url;
        this.propertyIdForeign = propertyIdForeign;
        this.parentPosition = parentPosition;
    }

    /**
     * Reads must follow writeToParcel field for field: int, string, int, int. A field added to one
     * side only shifts every later read.
     */
    protected PropertyImagesResponse(Parcel in) {
        propertyImageId = in.readInt();
        url = in.readString();
        propertyIdForeign = in.readInt();
        parentPosition = in.readInt();
    }

    public static final Creator<PropertyImagesResponse> CREATOR = new Creator<PropertyImagesResponse>() {
        @Override
        public PropertyImagesResponse createFromParcel(Parcel in) {
            return new PropertyImagesResponse(in);
        }

        @Override
        public PropertyImagesResponse[] newArray(int size) {
            return new PropertyImagesResponse[size];
        }
    };

    public int getId() {
        return propertyImageId;
    }

    public String getUrl() {
        return url;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(propertyImageId);
        parcel.writeString(url);
        parcel.writeInt(propertyIdForeign);
        parcel.writeInt(parentPosition);
    }
}
