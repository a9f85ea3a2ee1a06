package com.ralrilor.motorlisting.Models;

/**
 * One row of a multi-select list in the filter screen: the option's id and name, whether it is
 * ticked and, for categories, a logo URL.
 */
public class CheckBoxModel {

    private int itemId;
    private boolean isChecked;
    private String itemName;
    /**
     * Null when built with the three-argument constructor.
     */
    private String imageUrl;

    public CheckBoxModel(int itemId, boolean isChecked, String itemName) {
        this.itemId = itemId;
        this.isChecked = isChecked;
        this.itemName = itemName;
    }

    public CheckBoxModel(int itemId, boolean isChecked, String itemName, String imageUrl) {
        this.itemId = itemId;
        this.isChecked = isChecked;
        this.itemName = itemName;
        this.imageUrl = imageUrl;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * isChecked is the only field that can change after construction. itemId stays fixed and
     * identifies the row.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getItemName() {
        return itemName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
