/*
 * Response payload reading the JSON key propertycount into count; without that key the count stays
 * 0.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class PropertyCountModelResponse {

    @SerializedName("propertycount")
    private int count;

    public int getCount() {
        return count;
    }
}
