package com.ralrilor.motorlisting.Models.PropertyModel;

import com.google.gson.annotations.SerializedName;

/**
 * Maps a state entry from JSON keys "id" and "name".
 */
public class StateModelResponse {

    @SerializedName("id")
    private int stateId;

    /**
     * Declared as int, so Gson can only fill it when "name" arrives as a number.
     */
    @SerializedName("name")
    private int stateName;

    public int getStateId() {
        return stateId;
    }

    public int getStateName() {
        return stateName;
    }
}
