/*
 * Room DAO interface that declares no query methods yet.
 */
package com.ralrilor.motorlisting.Interfaces;

import androidx.room.Dao;

@Dao
public interface RoomInterface {

}
