package com.ralrilor.motorlisting.Interfaces;

/**
 * Dialog callback whose boolean flags tell the handler what the dialog was shown for.
 */
public interface PositiveAndNegativeInterface {
    void clickOnPositiveBtn(boolean isForPostProperty,boolean isForProfile,boolean isClosingApp,boolean isForUpdateImage, boolean isForDelete);
    void clickOnNegativeBtn(boolean isForPostProperty, boolean isForProfile, boolean isCancel);
}
