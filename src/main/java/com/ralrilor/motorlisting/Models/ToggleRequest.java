/*
 * Favourite toggle body with a property id under PropId and a flag under IsFavourit, filled
 * through setters; fields left unset are sent as 0 and false.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class ToggleRequest {

    @SerializedName("PropId")
    private int PropId;

    @SerializedName("IsFavourit")
    private boolean IsFavourit;

    public void setPropId(int propId) {
        PropId = propId;
    }

    public void setFavourit(boolean favourit) {
        IsFavourit = favourit;
    }
}
