package com.cynoria.bluesky.data.local;

import app.data.local.db.LatLongDao;

import androidx.room.RoomDatabase;

/**
 * Abstract database; the concrete subclass supplies the DAO.
 */
public abstract class BlueskyDatabase extends RoomDatabase {
    /**
     * Returns the LatLongDao even though the name says weather.
     */
    public abstract LatLongDao weatherDao(); //el methodo. el get

}
