package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the chosen category's id together with its name.
 */
public interface CategoryInterface {
    void onChosenCategory(int categoryId, String name);
}
