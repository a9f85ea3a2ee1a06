package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports a checkbox toggle together with the row's item id, its position and the list it is in.
 */
public interface CheckBoxInterface {
    void clickOnItem(int itemId , boolean isChecked,int position, int viewType);
}
