/*
 * Room database base type whose only member hands out the NotaDao.
 */
package com.gartavo.ChronoMaskController.dbnew;

import androidx.room.RoomDatabase;

import data.NotaDao;

public abstract class NotaDatabase extends RoomDatabase {
    public abstract NotaDao getNotaDao();
}
