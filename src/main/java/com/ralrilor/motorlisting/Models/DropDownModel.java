/*
 * Item for a drop-down: a display name, an id and an optional logo string, passable between
 * Android components as a Parcelable. The two public constructors differ only in whether a logo is
 * given; without one the logo stays null.
 */
package com.ralrilor.motorlisting.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DropDownModel implements Parcelable {

    private String itemName;
    private int itemId;
    private String logo;

    public DropDownModel(String itemName, int itemId, String logo) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.logo = logo;
    }

    public DropDownModel(String itemName, int itemId) {
        this.itemName = itemName;
        this.itemId = itemId;
    }

    /**
     * Reads the name and then the id, the same order writeToParcel writes them; changing the order
     * on one side only would misread the parcel.
     */
    protected DropDownModel(Parcel in) {
        itemName = in.readString();
        itemId = in.readInt();
    }

    public static final Creator<DropDownModel> CREATOR = new Creator<DropDownModel>() {
        @Override
        public DropDownModel createFromParcel(Parcel in) {
            return new DropDownModel(in);
        }

        @Override
        public DropDownModel[] newArray(int size) {
            return new DropDownModel[size];
        }
    };

    public String getItemName() {
        return itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(itemName);
        parcel.writeInt(itemId);
    }
}
