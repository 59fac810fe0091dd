/*
 * Data access for the latLong table. insert writes one LatLong through a prepared INSERT OR
 * REPLACE statement inside a transaction, and getAll reads every row back into new LatLong
 * objects. Both methods work through the RoomDatabase given to the constructor. The insertion
 * adapter built there binds latitude and longitude to the statement's two placeholders in column
 * order.
 */
package app.data.local.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.weather.model.LatLong;

public final class LatLongDaoImpl implements LatLongDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LatLong> __insertionAdapterOfLatLong;

    public LatLongDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLatLong = new EntityInsertionAdapter<LatLong>(database) {
            // One row per latitude: a second save at the same latitude replaces the first.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `latLong` (`latitude`,`longitude`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LatLong value) {
                stmt.bindDouble(1, value.latitude);
                stmt.bindDouble(2, value.longitude);
            }
        };
    }

    @Override
    public void insert(LatLong latLong) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only after the insert returns, so a failing insert leaves
        // the transaction unmarked and endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLatLong.insert(latLong);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LatLong> getAll() {
        final String _sql = "SELECT * FROM latLong";
        // The query takes no bind arguments, so the pooled statement is acquired with zero slots.
        // An empty table yields an empty list, and with no ORDER BY the row order is whatever
        // SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up once by name, so a missing column throws before any
            // row is read.
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final List<LatLong> _result = new ArrayList<LatLong>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LatLong _item;
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _item = new LatLong(_tmpLatitude,_tmpLongitude);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally returns the pooled query
            // even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
