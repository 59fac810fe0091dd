package app.data.local.db;

import android.database.Cursor;

import com.cynoria.bluesky.data.local.BlueskyDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import m.p.h;

/**
 * Room open-helper delegate for the latLong table: creates the schema on a fresh database and
 * checks an existing one against the expected shape.
 */
public class LatLongSchemaCallback extends h.a {
    public final BlueskyDatabase_Impl database;

    /**
     * Both tables use IF NOT EXISTS so a repeat run is harmless. The identity hash row (id 42)
     * must change whenever the table definition below changes, or validation and migration go out
     * of step.
     */
    @Override
    public void a(m.r.a.b db) {
        ((m.r.a.f.a)db).e.execSQL("CREATE TABLE IF NOT EXISTS `latLong` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`latitude`))");

        ((m.r.a.f.a)db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        ((m.r.a.f.a)db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8423f9e32dd6f5ad0175ebef3d1b5dd')");
    }

    @Override
    public h.b b(m.r.a.b db) {
        // Expected columns: latitude is the only primary-key column (position 1); longitude is not
        // part of the key (0). Both are REAL NOT NULL with no default, matching the CREATE
        // statement above.
        HashMap<String, m.p.l.c.a> _columnsLatLong = new HashMap<>(2);
        _columnsLatLong.put("latitude", new m.p.l.c.a("latitude", "REAL", true, 1, null, 1));
        _columnsLatLong.put("longitude", new m.p.l.c.a("longitude", "REAL", true, 0, null, 1));
        HashSet<m.p.l.c.b> _foreignKeysLatLong = new HashSet<>(0);
        HashSet<m.p.l.c.d> _indicesLatLong = new HashSet<>(0);
        m.p.l.c _infoLatLong = new m.p.l.c("latLong", _columnsLatLong, _foreignKeysLatLong, _indicesLatLong);
        m.r.a.f.a frameworkDb = (m.r.a.f.a) db;

        // Columns the existing table has
        Cursor columnCursor = frameworkDb.b("PRAGMA table_info(`latLong`)");
        HashMap<String, m.p.l.c.a> existingColumns = new HashMap<>();
        try {
            if (columnCursor.getColumnCount() > 0) {
                int nameIndex = columnCursor.getColumnIndex("name");
                int typeIndex = columnCursor.getColumnIndex("type");
                int notNullIndex = columnCursor.getColumnIndex("notnull");
                int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameIndex);
                    String type = columnCursor.getString(typeIndex);
                    boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                    String defaultValue = columnCursor.getString(defaultValueIndex);
                    existingColumns.put(name, new m.p.l.c.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnCursor.close();
        }

        // Foreign keys the existing table has; only the first row of each key is read
        HashSet<m.p.l.c.b> existingForeignKeys = new HashSet<>();
        Cursor foreignKeyCursor = frameworkDb.b("PRAGMA foreign_key_list(`latLong`)");
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            List<m.p.l.c.c_2> mappings = m.p.l.c.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                // A multi-column foreign key has one row per column. Only its seq 0 row creates
                // the entry, and the column lists are gathered from all mappings sharing its id,
                // so each key is added once.
                if (foreignKeyCursor.getInt(seqIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idIndex);
                ArrayList<String> columns = new ArrayList<>();
                ArrayList<String> referenceColumns = new ArrayList<>();
                for (m.p.l.c.c_2 mapping : mappings) {
                    if (mapping.e == id) {
                        columns.add(mapping.g);
                        referenceColumns.add(mapping.h);
                    }
                }
                existingForeignKeys.add(new m.p.l.c.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                        foreignKeyCursor.getString(onUpdateIndex), columns, referenceColumns));
            }
        } finally {
            foreignKeyCursor.close();
        }

        // Indices the existing table has; null when they cannot be read
        HashSet<m.p.l.c.d> existingIndices;
        Cursor indexCursor = frameworkDb.b("PRAGMA index_list(`latLong`)");
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                existingIndices = new HashSet<>();
                while (indexCursor.moveToNext()) {
                    // Only indices with origin "c" (made by CREATE INDEX) are compared. Indices
                    // SQLite creates for primary keys or UNIQUE constraints are skipped.
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    m.p.l.c.d index = m.p.l.c.a(frameworkDb, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    // One unreadable index nulls the whole set, so a partial set is never compared
                    // as if complete.
                    if (index == null) {
                        existingIndices = null;
                        break;
                    }
                    existingIndices.add(index);
                }
            } else {
                existingIndices = null;
            }
        } finally {
            indexCursor.close();
        }

        m.p.l.c _existingLatLong = new m.p.l.c("latLong", existingColumns, existingForeignKeys, existingIndices);
        // On mismatch the message carries both the expected and found shapes, so the failing part
        // is visible without a debugger.
        if (!_infoLatLong.equals(_existingLatLong)) {
            return new h.b(false, "latLong(com.cynoria.bluesky.domain.model.LatLong).\n Expected:\n" + _infoLatLong + "\n Found:\n" + _existingLatLong);
        } else {
            return new h.b(true, null);
        }
    }

    public LatLongSchemaCallback(BlueskyDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
