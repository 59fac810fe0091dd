/*
 * Room database implementation for BlueskyDatabase. It hands out one shared LatLongDao and builds
 * the SQLite open helper, whose RoomOpenHelper delegates schema work to LatLongSchemaCallback. It
 * also tracks the single table latLong for invalidation. The open helper's delegate calls onCreate
 * and onOpen here; onOpen stores the connection and starts the invalidation tracker before the
 * builder's callbacks see it. clearAllTables empties latLong and then compacts the file.
 */
package com.cynoria.bluesky.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.db.LatLongDao;
import app.data.local.db.LatLongDaoImpl;
import app.data.local.db.LatLongSchemaCallback;

import java.util.HashMap;
import java.util.Set;

public final class BlueskyDatabase_Impl extends BlueskyDatabase {
  /**
   * volatile, so a DAO created in one thread is seen fully built by threads that read it without
   * taking the lock.
   */
  public volatile LatLongDao _latLongDao;

  @Override
  public LatLongDao latLongDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second check
    // inside the lock stops two racing first callers from each creating a LatLongDaoImpl, so all
    // callers share one instance.
    if (_latLongDao != null) {
      return _latLongDao;
    } else {
      synchronized(this) {
        if(_latLongDao == null) {
          _latLongDao = new LatLongDaoImpl(this);
        }
        return _latLongDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper gets the schema callback plus two identity hash strings, which Room compares
    // with the ones stored in the database file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new LatLongSchemaCallback(this, 1), "e8423f9e32dd6f5ad0175ebef3d1b5dd", "e8423f9e32dd6f5ad0175ebef3d1b5dd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The file name and helper factory come from the configuration passed in, so this method only
    // supplies the callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two maps are empty, so only the latLong table itself is observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "latLong");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `latLong`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletes into the main file,
      // and VACUUM then shrinks it. SQLite refuses VACUUM inside a transaction, so it is skipped
      // while one is still open, for example when a caller wrapped this call in its own
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Called by the open helper's delegate on a new file: the builder's callbacks hear of it.
   */
  public void onCreate(SupportSQLiteDatabase db) {
    // The loop runs only when a callback list is set.
    if (mCallbacks != null) {
      for (Callback callback : mCallbacks) {
        callback.onCreate(db);
      }
    }
  }

  /**
   * Called by the open helper's delegate once the file is open: it becomes this database's
   * connection and the invalidation tracker starts on it.
   */
  public void onOpen(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
    if (mCallbacks != null) {
      for (Callback callback : mCallbacks) {
        callback.onOpen(db);
      }
    }
  }
}
