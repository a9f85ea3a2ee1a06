/*
 * Holds one add-on id with a selection flag that can be toggled while the id stays fixed after
 * construction.
 */
package com.ralrilor.motorlisting.Models;

public class AdsOnModel {

    private boolean isSelected;

    private int adsId;

    public AdsOnModel(boolean isSelected, int adsId) {
        this.isSelected = isSelected;
        this.adsId = adsId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAdsId() {
        return adsId;
    }
}
