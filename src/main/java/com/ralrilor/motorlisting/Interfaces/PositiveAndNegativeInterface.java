package com.ralrilor.motorlisting.Interfaces;

/**
 * Dialog callback whose boolean flags tell the handler which parts of the dialog to hide or which
 * action was chosen.
 */
public interface PositiveAndNegativeInterface {
    void clickOnPositiveBtn(boolean hideAddProperty,boolean hideBack,boolean hideRetry,boolean hideWait, boolean hideCancle);
    void clickOnNegativeBtn(boolean hideNegativeBtn, boolean clickOnCross, boolean okStillAddProperty);
}
