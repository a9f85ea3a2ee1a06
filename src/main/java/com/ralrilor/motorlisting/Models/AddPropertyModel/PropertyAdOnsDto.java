/*
 * Carries one add-on id under the JSON key AddOnId; AddPropertyRequest sends a list of these under
 * the key PropertyAdOnsDto.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class PropertyAdOnsDto {
    @SerializedName("AddOnId")
    private int AddOnId;

    public PropertyAdOnsDto(int addOnId) {
        AddOnId = addOnId;
    }

    public int getAddOnId() {
        return AddOnId;
    }

    public void setAddOnId(int addOnId) {
        AddOnId = addOnId;
    }
}
