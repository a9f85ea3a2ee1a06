package com.ralrilor.motorlisting.Interfaces;

import java.util.ArrayList;

/**
 * Callback that delivers every advanced-filter choice in one call, so the listener gets the full
 * set together.
 */
public interface AdvanceOptionInterface {
    void onChosenAdvanceOption(int minPrice, int maxPrice, int minArea, int maxArea, int bedrooms,int bathrooms,
                               ArrayList<Integer> amenities,String sort,String fur);
}
