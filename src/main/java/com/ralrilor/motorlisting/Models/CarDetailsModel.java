/*
 * Mutable holder grouping what a car detail view needs: a price string, two lists of
 * attribute/value pairs, a list of extra features, a map flag and a share link. It has no JSON
 * annotations and only a no-argument constructor, so callers fill it through setters, and every
 * field stays null or false until set.
 */
package com.ralrilor.motorlisting.Models;

import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;

import java.util.List;

public class CarDetailsModel {

    private String price;
    /**
     * Facts and advance options use the same pair type, so the two lists differ only in which
     * setter fills them.
     */
    private List<FactAndAdvanceOptionModel> factList;
    private List<FactAndAdvanceOptionModel> advanceOptionList;
    private List<AmenitiesResponse> extraFeaturesList;
    private boolean isMap;
    private String shareLink;


    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public boolean isMap() {
        return isMap;
    }

    public void setMap(boolean map) {
        isMap = map;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<FactAndAdvanceOptionModel> getFactList() {
        return factList;
    }

    public void setFactList(List<FactAndAdvanceOptionModel> factList) {
        this.factList = factList;
    }

    public List<FactAndAdvanceOptionModel> getAdvanceOptionList() {
        return advanceOptionList;
    }

    public void setAdvanceOptionList(List<FactAndAdvanceOptionModel> advanceOptionList) {
        this.advanceOptionList = advanceOptionList;
    }

    public List<AmenitiesResponse> getExtraFeaturesList() {
        return extraFeaturesList;
    }

    public void setExtraFeaturesList(List<AmenitiesResponse> extraFeaturesList) {
        this.extraFeaturesList = extraFeaturesList;
    }
}
