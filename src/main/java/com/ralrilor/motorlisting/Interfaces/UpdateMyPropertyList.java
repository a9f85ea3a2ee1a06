package com.ralrilor.motorlisting.Interfaces;

/**
 * Asks the list to update itself, using the type codes listed below.
 */
public interface UpdateMyPropertyList {
    /// type : 1 ==> Delete Item
    // type : 2 ==> Marked item
    // type : 3 ==> Remove item
    public void doUpdate(String message, int type);
}
