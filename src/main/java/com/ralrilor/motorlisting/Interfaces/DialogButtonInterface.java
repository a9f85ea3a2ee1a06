/*
 * Dialog callback with one handler for the positive button and one for the negative.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface DialogButtonInterface {
    void clickOnPositiveBtn();
    void clickOnNegativeBan();
}
