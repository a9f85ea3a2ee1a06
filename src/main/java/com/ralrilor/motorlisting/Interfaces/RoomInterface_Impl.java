/*
 * Implements the empty DAO by keeping the RoomDatabase it is given; it adds no queries.
 */
package com.ralrilor.motorlisting.Interfaces;

import androidx.room.RoomDatabase;

public final class RoomInterface_Impl implements RoomInterface {
  private final RoomDatabase __db;

  public RoomInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
  }


}
