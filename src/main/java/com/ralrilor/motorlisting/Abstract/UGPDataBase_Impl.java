/*
 * Defines the concrete database behind UGPDataBase: it builds the SQLite open helper whose
 * callback creates, drops and checks seven tables, sets up change tracking on those same tables,
 * empties them on request, and hands out one lazily built RoomInterface_Impl. The configuration
 * passed to createOpenHelper feeds a RoomOpenHelper. That helper runs createAllTables on a new
 * file, onValidateSchema after creation or migration, and onOpen to attach the database and start
 * invalidation tracking. The seven table names are repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table change must be made
 * in every one of those lists. The hash string written by createAllTables must equal the first
 * hash passed to RoomOpenHelper.
 */
package com.ralrilor.motorlisting.Abstract;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralrilor.motorlisting.Interfaces.RoomInterface;
import com.ralrilor.motorlisting.Interfaces.RoomInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UGPDataBase_Impl extends UGPDataBase {
  // DAO instance built on the first call to roomInterface and reused after that; volatile so a
  // thread reading it outside the lock sees the reference only once another thread has fully
  // published it.
  private volatile RoomInterface _roomInterface;

  // The RoomOpenHelper below carries the schema version, the delegate with every schema step, and
  // two hash strings. On later opens, the value stored in room_master_table must match one of
  // those two strings. A table change therefore needs a new version, new hashes and matching edits
  // in createAllTables and onValidateSchema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version the helper compares with the version stored
    // in the file to choose between the create path and the upgrade path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs when the file has no schema yet; IF NOT EXISTS keeps a statement from failing if its
      // table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // propertyIdForeign has no FOREIGN KEY clause, so it links to property by value only and
        // deleting a property leaves its image rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `propertyImage` (`propertyImageId` INTEGER NOT NULL, `url` TEXT, `propertyIdForeign` INTEGER NOT NULL, `parentPosition` INTEGER NOT NULL, PRIMARY KEY(`propertyImageId`))");
        // isSold is the only flag column here without NOT NULL, which is why onValidateSchema
        // gives it notNull false while isHotDeals, isFeatured, isMap and isFavourie get true; the
        // key is propertyId, not rowNum.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`rowNum` INTEGER NOT NULL, `propertyId` INTEGER NOT NULL, `unitRef` TEXT, `title` TEXT, `price` TEXT, `phone` TEXT, `email` TEXT, `address` TEXT, `category` TEXT, `mileage` TEXT, `make` TEXT, `model` TEXT, `year` TEXT, `noOfDoor` INTEGER NOT NULL, `latitude` TEXT, `longtiude` TEXT, `exteriorColor` TEXT, `isFavourie` INTEGER NOT NULL, `interiorColor` TEXT, `isMap` INTEGER NOT NULL, `shareLink` TEXT, `fuelType` TEXT, `transmission` TEXT, `engine` TEXT, `driverType` TEXT, `conditionType` TEXT, `notes` TEXT, `distanceFromMe` TEXT, `expireDate` TEXT, `isHotDeals` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isSold` INTEGER, `description` TEXT, `postedDate` TEXT, PRIMARY KEY(`propertyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `propertyType` (`propertyTypeId` INTEGER NOT NULL, `propertyTypeName` TEXT, PRIMARY KEY(`propertyTypeId`))");
        // Unlike property, distanceFromMe, latitude and longitude are REAL NOT NULL here, and the
        // key column is sliderId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `propertySlider` (`rowNum` INTEGER NOT NULL, `sliderId` INTEGER NOT NULL, `unitRef` TEXT, `title` TEXT, `price` TEXT, `phone` TEXT, `email` TEXT, `address` TEXT, `category` TEXT, `distanceFromMe` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavourite` INTEGER NOT NULL, `expireDate` TEXT, `isHotDeals` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isMap` INTEGER NOT NULL, `shareLink` TEXT, `description` TEXT, `mileage` TEXT, `make` TEXT, `model` TEXT, `year` TEXT, `noOfDoor` INTEGER NOT NULL, `exteriorColor` TEXT, `interiorColor` TEXT, `fuelType` TEXT, `transmission` TEXT, `engine` TEXT, `driverType` TEXT, `conditionType` TEXT, `postedDate` TEXT, `notes` TEXT, PRIMARY KEY(`sliderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `propertySliderImage` (`SliderImageId` INTEGER NOT NULL, `SliderImageUrl` TEXT, `SliderImageForeignId` INTEGER NOT NULL, PRIMARY KEY(`SliderImageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `amenity` (`amenityPrimaryId` INTEGER NOT NULL, `amenityId` INTEGER NOT NULL, `amenityName` TEXT, `amenityImageUrl` TEXT, `propertyIdAmenityForeign` INTEGER NOT NULL, PRIMARY KEY(`amenityPrimaryId`))");
        // Same shape as amenity except that the link column is propertyIdForeign rather than
        // propertyIdAmenityForeign, so the two tables cannot share one validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SliderAmenity` (`amenityPrimaryId` INTEGER NOT NULL, `amenityId` INTEGER NOT NULL, `amenityName` TEXT, `amenityImageUrl` TEXT, `propertyIdForeign` INTEGER NOT NULL, PRIMARY KEY(`amenityPrimaryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps exactly one row for the stored hash: INSERT OR REPLACE on the fixed primary key
        // overwrites the row instead of adding a second one if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e6ddf20c7d30629257e06e98bafda76')");
      }

      // Used when the schema is thrown away rather than migrated. It drops the seven entity tables
      // but keeps room_master_table, then tells each registered callback about the destructive
      // migration using the same handle, after the drops have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `propertyImage`");
        _db.execSQL("DROP TABLE IF EXISTS `property`");
        _db.execSQL("DROP TABLE IF EXISTS `propertyType`");
        _db.execSQL("DROP TABLE IF EXISTS `propertySlider`");
        _db.execSQL("DROP TABLE IF EXISTS `propertySliderImage`");
        _db.execSQL("DROP TABLE IF EXISTS `amenity`");
        _db.execSQL("DROP TABLE IF EXISTS `SliderAmenity`");
        // The callback list is checked for null before use because no callbacks may have been
        // registered.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback added while the loop runs is not
          // visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to each registered callback, so any setup they do runs on the handle the
      // schema was just created on.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before tracking starts and before callbacks run, so code reaching
        // the database through this instance already finds it open.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker on this
        // connection; writes made after this point are recorded for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS sync triggers before migrations alter tables; with no FTS tables in this
      // schema (the shadow map in createInvalidationTracker is empty), there is normally nothing
      // to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table at a time in creation order. It returns false with an Expected/Found
      // message at the first mismatch, so later tables go unchecked. Each Column takes name, type
      // affinity, not-null flag, primary key position (0 when not part of the key), default value
      // and origin.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 4 matches the four columns put below; the same pattern sizes every map
        // in this method.
        final HashMap<String, TableInfo.Column> _columnsPropertyImage = new HashMap<String, TableInfo.Column>(4);
        // notNull true with key position 1 mirrors `propertyImageId` INTEGER NOT NULL and PRIMARY
        // KEY(`propertyImageId`) in createAllTables.
        _columnsPropertyImage.put("propertyImageId", new TableInfo.Column("propertyImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyImage.put("propertyIdForeign", new TableInfo.Column("propertyIdForeign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyImage.put("parentPosition", new TableInfo.Column("parentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because createAllTables declares no foreign keys or indices; adding
        // either there needs a matching entry here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyImage = new TableInfo("propertyImage", _columnsPropertyImage, _foreignKeysPropertyImage, _indicesPropertyImage);
        // Reads the table as it actually exists in the file; a table missing from the file does
        // not match the expected shape.
        final TableInfo _existingPropertyImage = TableInfo.read(_db, "propertyImage");
        // Equality covers columns, foreign keys and indices. For example, if the file held `url`
        // TEXT NOT NULL, the expected notNull false would differ and this branch would return.
        if (!_infoPropertyImage.equals(_existingPropertyImage)) {
          // The message names the table and an entity class and prints both shapes; it is text for
          // diagnosis and is not parsed.
          return new RoomOpenHelper.ValidationResult(false, "propertyImage(com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse).\n"
                  + " Expected:\n" + _infoPropertyImage + "\n"
                  + " Found:\n" + _existingPropertyImage);
        }
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(34);
        _columnsProperty.put("rowNum", new TableInfo.Column("rowNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // propertyId carries key position 1 and rowNum carries 0, matching PRIMARY
        // KEY(`propertyId`).
        _columnsProperty.put("propertyId", new TableInfo.Column("propertyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("unitRef", new TableInfo.Column("unitRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("noOfDoor", new TableInfo.Column("noOfDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("longtiude", new TableInfo.Column("longtiude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("exteriorColor", new TableInfo.Column("exteriorColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("isFavourie", new TableInfo.Column("isFavourie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("interiorColor", new TableInfo.Column("interiorColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("isMap", new TableInfo.Column("isMap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("engine", new TableInfo.Column("engine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("driverType", new TableInfo.Column("driverType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("conditionType", new TableInfo.Column("conditionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("distanceFromMe", new TableInfo.Column("distanceFromMe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("expireDate", new TableInfo.Column("expireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("isHotDeals", new TableInfo.Column("isHotDeals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false because the CREATE TABLE gives isSold no NOT NULL; it is the only nullable
        // INTEGER column in this table.
        _columnsProperty.put("isSold", new TableInfo.Column("isSold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperty.put("postedDate", new TableInfo.Column("postedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperty = new TableInfo("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final TableInfo _existingProperty = TableInfo.read(_db, "property");
        if (!_infoProperty.equals(_existingProperty)) {
          return new RoomOpenHelper.ValidationResult(false, "property(com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // Two columns; propertyTypeId is the whole primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsPropertyType = new HashMap<String, TableInfo.Column>(2);
        _columnsPropertyType.put("propertyTypeId", new TableInfo.Column("propertyTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyType.put("propertyTypeName", new TableInfo.Column("propertyTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyType = new TableInfo("propertyType", _columnsPropertyType, _foreignKeysPropertyType, _indicesPropertyType);
        final TableInfo _existingPropertyType = TableInfo.read(_db, "propertyType");
        if (!_infoPropertyType.equals(_existingPropertyType)) {
          return new RoomOpenHelper.ValidationResult(false, "propertyType(com.ralrilor.motorlisting.Models.SortModelResponse).\n"
                  + " Expected:\n" + _infoPropertyType + "\n"
                  + " Found:\n" + _existingPropertyType);
        }
        // 33 entries, one per column in the propertySlider CREATE TABLE statement; sliderId is the
        // key.
        final HashMap<String, TableInfo.Column> _columnsPropertySlider = new HashMap<String, TableInfo.Column>(33);
        _columnsPropertySlider.put("rowNum", new TableInfo.Column("rowNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("sliderId", new TableInfo.Column("sliderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("unitRef", new TableInfo.Column("unitRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL with notNull true, unlike the nullable TEXT column of the same name in property; a
        // type or nullability change on either side makes validation fail.
        _columnsPropertySlider.put("distanceFromMe", new TableInfo.Column("distanceFromMe", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("expireDate", new TableInfo.Column("expireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("isHotDeals", new TableInfo.Column("isHotDeals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("isMap", new TableInfo.Column("isMap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("noOfDoor", new TableInfo.Column("noOfDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("exteriorColor", new TableInfo.Column("exteriorColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("interiorColor", new TableInfo.Column("interiorColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("engine", new TableInfo.Column("engine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("driverType", new TableInfo.Column("driverType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("conditionType", new TableInfo.Column("conditionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("postedDate", new TableInfo.Column("postedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySlider.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertySlider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertySlider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertySlider = new TableInfo("propertySlider", _columnsPropertySlider, _foreignKeysPropertySlider, _indicesPropertySlider);
        final TableInfo _existingPropertySlider = TableInfo.read(_db, "propertySlider");
        if (!_infoPropertySlider.equals(_existingPropertySlider)) {
          return new RoomOpenHelper.ValidationResult(false, "propertySlider(com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse).\n"
                  + " Expected:\n" + _infoPropertySlider + "\n"
                  + " Found:\n" + _existingPropertySlider);
        }
        // Three columns; SliderImageForeignId is NOT NULL but carries no foreign key constraint,
        // so the foreign key set stays empty.
        final HashMap<String, TableInfo.Column> _columnsPropertySliderImage = new HashMap<String, TableInfo.Column>(3);
        _columnsPropertySliderImage.put("SliderImageId", new TableInfo.Column("SliderImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySliderImage.put("SliderImageUrl", new TableInfo.Column("SliderImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertySliderImage.put("SliderImageForeignId", new TableInfo.Column("SliderImageForeignId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertySliderImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertySliderImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertySliderImage = new TableInfo("propertySliderImage", _columnsPropertySliderImage, _foreignKeysPropertySliderImage, _indicesPropertySliderImage);
        final TableInfo _existingPropertySliderImage = TableInfo.read(_db, "propertySliderImage");
        if (!_infoPropertySliderImage.equals(_existingPropertySliderImage)) {
          return new RoomOpenHelper.ValidationResult(false, "propertySliderImage(com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderImageModelResponse).\n"
                  + " Expected:\n" + _infoPropertySliderImage + "\n"
                  + " Found:\n" + _existingPropertySliderImage);
        }
        // amenityPrimaryId is the key, while amenityId is an ordinary NOT NULL column, so several
        // rows may share the same amenityId.
        final HashMap<String, TableInfo.Column> _columnsAmenity = new HashMap<String, TableInfo.Column>(5);
        _columnsAmenity.put("amenityPrimaryId", new TableInfo.Column("amenityPrimaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("amenityId", new TableInfo.Column("amenityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("amenityName", new TableInfo.Column("amenityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("amenityImageUrl", new TableInfo.Column("amenityImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("propertyIdAmenityForeign", new TableInfo.Column("propertyIdAmenityForeign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmenity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmenity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmenity = new TableInfo("amenity", _columnsAmenity, _foreignKeysAmenity, _indicesAmenity);
        final TableInfo _existingAmenity = TableInfo.read(_db, "amenity");
        if (!_infoAmenity.equals(_existingAmenity)) {
          return new RoomOpenHelper.ValidationResult(false, "amenity(com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse).\n"
                  + " Expected:\n" + _infoAmenity + "\n"
                  + " Found:\n" + _existingAmenity);
        }
        // Mirrors amenity except for the link column name, which must read propertyIdForeign to
        // match the SliderAmenity CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsSliderAmenity = new HashMap<String, TableInfo.Column>(5);
        _columnsSliderAmenity.put("amenityPrimaryId", new TableInfo.Column("amenityPrimaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderAmenity.put("amenityId", new TableInfo.Column("amenityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderAmenity.put("amenityName", new TableInfo.Column("amenityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderAmenity.put("amenityImageUrl", new TableInfo.Column("amenityImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderAmenity.put("propertyIdForeign", new TableInfo.Column("propertyIdForeign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSliderAmenity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSliderAmenity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSliderAmenity = new TableInfo("SliderAmenity", _columnsSliderAmenity, _foreignKeysSliderAmenity, _indicesSliderAmenity);
        final TableInfo _existingSliderAmenity = TableInfo.read(_db, "SliderAmenity");
        if (!_infoSliderAmenity.equals(_existingSliderAmenity)) {
          return new RoomOpenHelper.ValidationResult(false, "SliderAmenity(com.ralrilor.motorlisting.Models.PropertySliderModel.SliderAmenitiesResponse).\n"
                  + " Expected:\n" + _infoSliderAmenity + "\n"
                  + " Found:\n" + _existingSliderAmenity);
        }
        // Reached only after all seven tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e6ddf20c7d30629257e06e98bafda76", "065540d45c12f9ae50d18c0402d7a2b9");
    // The configuration's name selects the database file; the callback ties the schema steps above
    // to that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in the configuration, so this method does not fix
    // which SQLite helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. Both maps are empty because there are no FTS
  // shadow tables and no views. A table left out of this list would never notify observers, even
  // though it is still created and cleared elsewhere.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "propertyImage","property","propertyType","propertySlider","propertySliderImage","amenity","SliderAmenity");
  }

  // Deletes every row from the seven tables but keeps the tables themselves, then checkpoints and
  // compacts the file. It asserts it is off the main thread, because the deletes and VACUUM can
  // block for a long time.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which can run creation or migration
    // through the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction around all seven deletes: if any DELETE throws, setTransactionSuccessful
      // is skipped and none of the deletes are kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `propertyImage`");
      _db.execSQL("DELETE FROM `property`");
      _db.execSQL("DELETE FROM `propertyType`");
      _db.execSQL("DELETE FROM `propertySlider`");
      _db.execSQL("DELETE FROM `propertySliderImage`");
      _db.execSQL("DELETE FROM `amenity`");
      _db.execSQL("DELETE FROM `SliderAmenity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed; the transaction commits only if it was marked
      // successful.
      super.endTransaction();
      // Forces a full WAL checkpoint so logged changes reach the main file before VACUUM; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction on
      // this connection is still open, for example when clearAllTables is called from inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read handles every call after the first, and the
  // second null check inside the lock stops two racing threads from each building an instance. All
  // callers get the same RoomInterface_Impl bound to this database.
  @Override
  public RoomInterface roomInterface() {
    if (_roomInterface != null) {
      return _roomInterface;
    } else {
      synchronized(this) {
        if(_roomInterface == null) {
          _roomInterface = new RoomInterface_Impl(this);
        }
        return _roomInterface;
      }
    }
  }
}
