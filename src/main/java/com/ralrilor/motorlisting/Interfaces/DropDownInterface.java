package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the chosen drop-down text and item id; type tells callers which drop-down raised the
 * event.
 */
public interface DropDownInterface {
    void onClick(String discription, int type,int itemId);
}
