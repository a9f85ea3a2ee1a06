/*
 * Dialog callback with separate handlers for the positive and negative answers.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface CancelPostAdInterface {
    void  setClickOnPositive();
    void setClickOnNegative();
}
