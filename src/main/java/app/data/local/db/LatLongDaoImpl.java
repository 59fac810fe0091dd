package app.data.local.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import m.b.k.s_2;
import m.p.g;
import m.p.i;

import app.weather.core.domain.model.LatLong;

public final class LatLongDaoImpl implements LatLongDao {
    public final g __db;

    public final m.p.b<LatLong> __insertionAdapterOfLatLong;

    /**
     * The insertion adapter is bound to this database instance. Build the DAO once per database.
     */
    public LatLongDaoImpl(g database) {
        this.__db = database;
        this.__insertionAdapterOfLatLong = new m.p.b<LatLong>(database) {};
    }

    @Override
    public void insert(LatLong latLong) {
        __db.b();
        g database = __db;
        database.a();
        m.r.a.b writableDb = database.c.a();
        database.d.b(writableDb);
        ((m.r.a.f.a) writableDb).e.beginTransaction();
        // setTransactionSuccessful is reached only if the insert does not throw. Otherwise the
        // transaction ends in the finally block without being marked successful and is rolled
        // back.
        try {
            __insertionAdapterOfLatLong.a(latLong);
            ((m.r.a.f.a) __db.c.a()).e.setTransactionSuccessful();
        } finally {
            __db.c();
        }
    }

    @Override
    public List<LatLong> getAll() {
        final String _sql = "SELECT * FROM latLong";
        final i _statement = i.a(_sql, 0);
        __db.b();
        final Cursor _cursor = __db.a(_statement, null);
        try {
            final int _cursorIndexOfLatitude = s_2.a(_cursor, "latitude");
            final int _cursorIndexOfLongitude = s_2.a(_cursor, "longitude");
            // Presized to the row count, since every row becomes exactly one LatLong.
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
            _cursor.close();
            _statement.c();
        }
    }
}
