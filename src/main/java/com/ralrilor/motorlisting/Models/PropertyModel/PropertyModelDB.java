/*
 * Groups one listing with its images and amenities in a single holder, so the three parts can be
 * stored or passed together. It has no Gson annotations, and its fields are read and written only
 * through the plain getters and setters.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;

import java.util.List;

public class PropertyModelDB {

    /**
     * The listing itself; it stays null until setPropertyModelResponse is called.
     */
    private PropertyModelResponse propertyModelResponse;
    private List<PropertyImagesResponse> propertyImagesResponseList;
    private List<AmenitiesResponse> amenityList;



    public PropertyModelResponse getPropertyModelResponse() {
        return propertyModelResponse;
    }

    public void setPropertyModelResponse(PropertyModelResponse propertyModelResponse) {
        this.propertyModelResponse = propertyModelResponse;
    }

    public List<PropertyImagesResponse> getPropertyImagesResponseList() {
        return propertyImagesResponseList;
    }

    public void setPropertyImagesResponseList(List<PropertyImagesResponse> propertyImagesResponseList) {
        this.propertyImagesResponseList = propertyImagesResponseList;
    }

    public List<AmenitiesResponse> getAmenityList() {
        return amenityList;
    }

    public void setAmenityList(List<AmenitiesResponse> amenityList) {
        this.amenityList = amenityList;
    }
}
