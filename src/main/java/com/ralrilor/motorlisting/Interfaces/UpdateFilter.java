package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the chosen names of a make or model search; isMake tells which of the two.
 */
public interface UpdateFilter {
    void update(String selectedNames, boolean isMake);
}
