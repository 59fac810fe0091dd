package com.cynoria.bluesky.data.local;

import app.data.local.db.LatLongDao;
import app.data.local.db.LatLongDaoImpl;

public final class BlueskyDatabase_Impl extends BlueskyDatabase {
  /**
   * Volatile so the double-checked lazy init publishes a fully built DAO to other threads.
   */
  public volatile LatLongDao _weatherDao;

  @Override
  public LatLongDao weatherDao() {
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      // Second null check under the lock keeps one DAO instance when two threads race past the
      // first check.
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new LatLongDaoImpl(this);
        }
        return _weatherDao;
      }
    }
  }
}
