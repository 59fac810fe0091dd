package com.cynoria.bluesky.data.local;

import app.data.local.db.LatLongDao;

import m.p.g;

/**
 * Abstract database; the concrete subclass supplies the DAO.
 */
public abstract class BlueskyDatabase extends g {
    /**
     * Returns the LatLongDao even though the name says weather.
     */
    public abstract LatLongDao weatherDao(); //el methodo. el get

}
