/*
 * Wraps one selected filter id, serialized as Id, inside search request lists.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import com.google.gson.annotations.SerializedName;

public class MultiSearch {

    @SerializedName("Id")
    private int id;


    public MultiSearch(int id) {
        this.id = id;
    }
}
