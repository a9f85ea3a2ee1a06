/*
 * Name and id pair for a searchable spinner, made Parcelable so it can travel in a Bundle or
 * Intent. Both values are set by the constructors and exposed through getters only.
 */
package com.ralrilor.motorlisting.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchableSpinnerModel implements Parcelable {

    private String searchableName;
    private int searchableId;

    public SearchableSpinnerModel(String searchableName, int searchableId) {
        this.searchableName = searchableName;
        this.searchableId = searchableId;
    }

    /**
     * Reads the name and then the id, matching the order writeToParcel uses; the two methods must
     * change together.
     */
    protected SearchableSpinnerModel(Parcel in) {
        searchableName = in.readString();
        searchableId = in.readInt();
    }

    public static final Creator<SearchableSpinnerModel> CREATOR = new Creator<SearchableSpinnerModel>() {
        @Override
        public SearchableSpinnerModel createFromParcel(Parcel in) {
            return new SearchableSpinnerModel(in);
        }

        @Override
        public SearchableSpinnerModel[] newArray(int size) {
            return new SearchableSpinnerModel[size];
        }
    };

    public String getSearchableName() {
        return searchableName;
    }

    public int getSearchableId() {
        return searchableId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(searchableName);
        parcel.writeInt(searchableId);

    }
}
