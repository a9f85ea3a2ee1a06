/*
 * Asks the host to show a given fragment, passing a property id and, optionally, a property list
 * model or slider model.
 */
package com.ralrilor.motorlisting.Interfaces;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;

public interface FragmentReplaceInterface {

    /**
     * Both model arguments are marked nullable, so an implementation must accept null for either
     * one.
     */
    void replaceFragment(Fragment fragment, int propertyId,
                         @Nullable PropertyModelResponse propertyModelResponse,
                         @Nullable PropertySliderModelResponse propertySliderModelResponse);

}
