/*
 * Pairs one slider listing with its list of slider images, so both can be kept or handed around as
 * one object. It carries no Gson keys and is filled only through its setters.
 */
package com.ralrilor.motorlisting.Models.PropertySliderModel;

import java.util.List;

public class PropertySliderDBModel {

    private PropertySliderModelResponse propertySliderModelResponse;
    /**
     * Holds slider image types, although the field has the same name as the listing image list in
     * PropertyModelDB.
     */
    private List<PropertySliderImageModelResponse> propertyImagesResponseList;



    public PropertySliderModelResponse getPropertySliderModelResponse() {
        return propertySliderModelResponse;
    }

    public void setPropertySliderModelResponse(PropertySliderModelResponse propertySliderModelResponse) {
        this.propertySliderModelResponse = propertySliderModelResponse;
    }

    public List<PropertySliderImageModelResponse> getPropertyImagesResponseList() {
        return propertyImagesResponseList;
    }

    public void setPropertyImagesResponseList(List<PropertySliderImageModelResponse> propertyImagesResponseList) {
        this.propertyImagesResponseList = propertyImagesResponseList;
    }
}
