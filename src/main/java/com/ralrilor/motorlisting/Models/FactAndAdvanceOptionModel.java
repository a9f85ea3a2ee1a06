/*
 * Immutable pair of an attribute name and its value name, the element type of both the fact list
 * and the advance option list in CarDetailsModel.
 */
package com.ralrilor.motorlisting.Models;

public class FactAndAdvanceOptionModel {

    private String attrName;
    private String valueName;

    public FactAndAdvanceOptionModel(String attrName, String valueName) {
        this.attrName = attrName;
        this.valueName = valueName;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getValueName() {
        return valueName;
    }
}
