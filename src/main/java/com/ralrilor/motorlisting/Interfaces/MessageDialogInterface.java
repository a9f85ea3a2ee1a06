/*
 * Callback with no arguments, fired when the message dialog is clicked.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface MessageDialogInterface {
    void setOnClickOnMessageDialog();
}
