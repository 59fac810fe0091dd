package com.cynoria.bluesky.data.local;

import app.data.local.db.LatLongDao;

import androidx.room.RoomDatabase;

/**
 * Abstract database; the concrete subclass supplies the DAO.
 */
public abstract class BlueskyDatabase extends RoomDatabase {
    /**
     * Returns the data access of the saved coordinates.
     */
    public abstract LatLongDao latLongDao(); //el methodo. el get

}
