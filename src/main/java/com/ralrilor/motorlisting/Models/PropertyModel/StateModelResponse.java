/*
 * Reply item that gives a state's id and name, read from the JSON keys id and name and exposed
 * only through getters.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import com.google.gson.annotations.SerializedName;

public class StateModelResponse {

    @SerializedName("id")
    private int stateId;

    @SerializedName("name")
    private String stateName;

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}
