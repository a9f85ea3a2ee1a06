/*
 * Paging request body sending LastRowId; if the setter is never called it is sent as 0.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class FavouritePropertyListRequest {

    @SerializedName("LastRowId")
    private int LastRowId;

    public void setLastRowId(int lastRowId) {
        LastRowId = lastRowId;
    }

}
