/*
 * Callback that hands the chosen advanced vehicle options to a listener: numeric ids, extra
 * feature ids, notes and an options summary text.
 */
package com.ralrilor.motorlisting.Interfaces;

import java.util.ArrayList;

public interface AdvanceOptionInterface {
    void onChosenAdvanceOption(int fuelTypeId, int transmissionId, int engineId, int numberOfDoorsId, int driverTypeId,int conditionId,
                               ArrayList<Integer> extraFeatureIds,String notes,String optionsText);
}
