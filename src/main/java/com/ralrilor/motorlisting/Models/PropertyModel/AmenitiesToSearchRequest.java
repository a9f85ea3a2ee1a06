/*
 * Wraps one amenity id, sent by Gson as Id, for a search filter list.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import com.google.gson.annotations.SerializedName;

public class AmenitiesToSearchRequest {

    @SerializedName("Id")
    private int id;


    public AmenitiesToSearchRequest(int id) {
        this.id = id;
    }
}
