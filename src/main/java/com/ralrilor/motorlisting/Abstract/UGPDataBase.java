/*
 * Declares the Room database over seven entity classes, from the listing and slider models to
 * amenities and sort options. It exposes one DAO accessor through which callers reach their
 * tables.
 */
package com.ralrilor.motorlisting.Abstract;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralrilor.motorlisting.Interfaces.RoomInterface;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderImageModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.SliderAmenitiesResponse;
import com.ralrilor.motorlisting.Models.SortModelResponse;

/**
 * Local cache of listings (schema version 2). Built with Room.databaseBuilder, which loads the
 * generated UGPDataBase_Impl; the DAO declares no queries yet.
 */
@Database(entities = {PropertyImagesResponse.class, PropertyModelResponse.class, SortModelResponse.class,
        PropertySliderModelResponse.class, PropertySliderImageModelResponse.class, AmenitiesResponse.class,
        SliderAmenitiesResponse.class}, version = 2, exportSchema = false)
public abstract class UGPDataBase extends RoomDatabase {

    // Room generates the body of this accessor. Changing any entity's columns needs a higher
    // version plus either a migration or a destructive fallback on the builder, or opening the
    // database fails.
    public abstract RoomInterface roomInterface();
}
