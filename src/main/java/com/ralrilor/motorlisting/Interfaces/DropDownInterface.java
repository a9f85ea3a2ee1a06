package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the chosen drop-down text and position; type tells callers which drop-down raised the
 * event.
 */
public interface DropDownInterface {
    void onClick(String discription, int position,int type);
}
