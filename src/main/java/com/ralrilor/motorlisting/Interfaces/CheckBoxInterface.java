package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports a checkbox toggle together with the model and make values tied to that row.
 */
public interface CheckBoxInterface {
    void clickOnItem(int position , boolean isChecked,int model, int make);
}
