/*
 * Checks that HelperClass.propertyModelRequest turns the filter choices stored in
 * SharedPreferences into the right request fields. storeAllChoices writes every choice, request
 * builds the request for a row id and converts it to a Gson tree, and ids collects the ids from
 * one list in that tree. The two tables drive both the writing and the checks, so adding a choice
 * means adding one row. The test with nothing stored depends on each test starting with empty
 * preferences.
 */
package com.ralrilor.motorlisting.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * HelperClass.propertyModelRequest: the list, count and map requests are built from the filter
 * choices stored in SharedPreferences; each stored choice must reach its own request field (as
 * the server reads the JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class HelperClassTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * storeAllChoices writes through this handle, and the tests expect the request builder to read
     * the same named file.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName, Context.MODE_PRIVATE);

    /** Stored key, request field, a value of its own. */
    private static final Object[][] SINGLE_CHOICES = {
            {"typeId", "PropertyTypeId", 2}, {"sortTypeId", "SortTypeId", 3}, {"countryIdShared", "CountryId", 4},
            {"miniPrice", "MinPrice", 500}, {"maxPrice", "MaxPrice", 9000}, {"miniArea", "MinMileage", 1000},
            {"maxArea", "MaxMileage", 80000}, {"startYearId", "MinYearId", 5}, {"endYearId", "MaxYearId", 9},
            {"numberOfDoorId", "NoOfDoorId", 11}, {"fuelTypeId", "FuelTypeId", 12}, {"transmissionId", "TransimissionId", 13},
            {"engineId", "EngineId", 14}, {"driverTypeId", "DriverTypeId", 15}, {"conditionId", "ConditionTypeId", 16}};

    /** Stored id set, request list, the key of the id in each list entry. */
    private static final String[][] ID_SETS = {
            {"categorySetIds", "CategoryList", "Id"}, {"makeIds", "MakeList", "Id"}, {"modelIds", "ModelList", "Id"},
            {"exteriorColorSetIds", "ExteriorColorList", "Id"}, {"interiorColorSetIds", "InteriorColorList", "Id"},
            {"extraFeatureSetIds", "PropertyAmenities", "Id"}, {"adsOnSetIds", "propertyAdOnsDtos", "AddOnId"}};

    @Test
    public void eachStoredChoiceLandsInItsRequestField() {
        storeAllChoices();
        JsonObject request = request(42);
        assertEquals(42, request.get("LastRowId").getAsInt());
        for (Object[] choice : SINGLE_CHOICES) {
            // Each value is distinct, so two fields mapped to each other's keys fail: typeId
            // stored as 2 must come back as PropertyTypeId 2. The message names the field on
            // failure.
            assertEquals(choice[1].toString(), choice[2], request.get((String) choice[1]).getAsInt());
        }
        assertEquals("camry", request.get("KeyWord").getAsString());
        for (int i = 0; i < ID_SETS.length; i++) {
            // Ids are stored as strings and read back as ints, compared as sets so their order
            // doesn't matter. For i = 0, categorySetIds {"100","200"} must give CategoryList ids
            // {100, 200}.
            assertEquals(ID_SETS[i][1], new HashSet<>(Arrays.asList(100 + i, 200 + i)), ids(request, ID_SETS[i][1], ID_SETS[i][2]));
        }
        // Fields the Home choices never fill, and the type set that only restores the filter's ticks.
        for (String field : new String[]{"UserId", "PropId", "CityId", "AreaId"}) {
            assertEquals(field, 0, request.get(field).getAsInt());
        }
        assertFalse(request.get("IsFeature").getAsBoolean());
        // Gson omits null fields by default, so this passes if TypeList is null or absent, even
        // though typeSetIds was stored.
        assertFalse(request.has("TypeList"));
    }

    @Test
    public void nothingStoredAsksForEverything() {
        // The row id passes straight through, so -1 must come back as LastRowId -1.
        JsonObject request = request(-1);
        assertEquals(-1, request.get("LastRowId").getAsInt());
        for (Object[] choice : SINGLE_CHOICES) {
            assertEquals(choice[1].toString(), 0, request.get((String) choice[1]).getAsInt());
        }
        assertEquals("", request.get("KeyWord").getAsString());
        for (String[] set : ID_SETS) {
            // The lists must be written as empty arrays: a null list would be left out, and
            // getAsJsonArray would return null here.
            assertEquals(set[1], 0, request.getAsJsonArray(set[1]).size());
        }
    }

    @Test
    public void clearedFilterKeepsOnlyCountryAndSort() {
        storeAllChoices();
        new HelperClass().clearFilterData(context);
        JsonObject request = request(-1);
        for (Object[] choice : SINGLE_CHOICES) {
            // Example: CountryId stays 4 and SortTypeId stays 3, while every other field drops to
            // 0.
            boolean kept = choice[0].equals("countryIdShared") || choice[0].equals("sortTypeId");
            assertEquals(choice[1].toString(), kept ? choice[2] : 0, request.get((String) choice[1]).getAsInt());
        }
        assertEquals("", request.get("KeyWord").getAsString());
        for (String[] set : ID_SETS) {
            assertEquals(set[1], 0, request.getAsJsonArray(set[1]).size());
        }
    }

    private void storeAllChoices() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Object[] choice : SINGLE_CHOICES) {
            editor.putInt((String) choice[0], (Integer) choice[2]);
        }
        editor.putString("keyWordShared", "camry");
        for (int i = 0; i < ID_SETS.length; i++) {
            // The ids differ for each set (100+i, 200+i), so a list filled from the wrong set
            // fails.
            editor.putStringSet(ID_SETS[i][0], new HashSet<>(Arrays.asList(String.valueOf(100 + i), String.valueOf(200 + i))));
        }
        editor.putStringSet("typeSetIds", new HashSet<>(Arrays.asList("1")));
        // commit writes synchronously, before the request is built.
        editor.commit();
    }

    private JsonObject request(int rowNum) {
        // Converting with Gson checks the field names Gson writes, not the Java field names.
        return new Gson().toJsonTree(new HelperClass().propertyModelRequest(context, rowNum)).getAsJsonObject();
    }

    private static Set<Integer> ids(JsonObject request, String list, String key) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement entry : request.getAsJsonArray(list)) {
            ids.add(entry.getAsJsonObject().get(key).getAsInt());
        }
        return ids;
    }
}
