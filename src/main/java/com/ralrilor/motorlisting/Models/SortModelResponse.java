/*
 * Sort option read from JSON as id, name and propertyType, and also Parcelable so it can pass
 * between Android components. Its constructors build an option from nothing, an id, or an id and a
 * name. propertyType has no setter and is not read from the parcel, so only JSON parsing fills it.
 */
package com.ralrilor.motorlisting.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SortModelResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("propertyType")
    private int propertyType;

    /**
     * Reads the id and then the name, the order writeToParcel writes them.
     */
    protected SortModelResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SortModelResponse> CREATOR = new Creator<SortModelResponse>() {
        @Override
        public SortModelResponse createFromParcel(Parcel in) {
            return new SortModelResponse(in);
        }

        @Override
        public SortModelResponse[] newArray(int size) {
            return new SortModelResponse[size];
        }
    };

    /**
     * Leaves id at 0 and name null until the setters run.
     */
    public SortModelResponse() {
    }

    public SortModelResponse(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SortModelResponse(int id) {
        this.id = id;
    }

    /**
     * Returns the same static CREATOR instance used by the Parcelable machinery.
     */
    public static Creator<SortModelResponse> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public int getPropertyType() {
        return propertyType;
    }
}
