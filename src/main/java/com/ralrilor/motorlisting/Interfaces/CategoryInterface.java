package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the chosen category as its list position together with a type string.
 */
public interface CategoryInterface {
    void onChosenCategory(int position, String type);
}
