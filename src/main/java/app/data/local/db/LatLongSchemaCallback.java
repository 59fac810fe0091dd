/*
 * Room open-helper delegate for a database holding the single latLong table. It creates and drops
 * that table, and on open checks that the table in the file matches the expected shape. It
 * forwards create and open events to the database object given at construction. The version passed
 * in goes to the Delegate base, which Room compares with the file's version to decide on
 * migration.
 */
package app.data.local.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynoria.bluesky.data.local.BlueskyDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class LatLongSchemaCallback extends RoomOpenHelper.Delegate {
    public final BlueskyDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Latitude is the primary key, which is what lets the DAO's INSERT OR REPLACE overwrite a
        // row with the same latitude.
        db.execSQL("CREATE TABLE IF NOT EXISTS `latLong` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`latitude`))");

        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // Room reads this stored identity hash on later opens to detect a schema that no longer
        // matches the code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8423f9e32dd6f5ad0175ebef3d1b5dd')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> _columnsLatLong = new HashMap<>(2);
        // Both columns are REAL and NOT NULL. Latitude has primary-key position 1, while longitude
        // has 0, meaning it is not part of the key.
        _columnsLatLong.put("latitude", new TableInfo.Column("latitude", "REAL", true, 1, null, 1));
        _columnsLatLong.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysLatLong = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesLatLong = new HashSet<>(0);
        TableInfo _infoLatLong = new TableInfo("latLong", _columnsLatLong, _foreignKeysLatLong, _indicesLatLong);
        // The table as it stands in the file: its columns, foreign keys and indices
        TableInfo _existingLatLong = TableInfo.read(db, "latLong");
        // Any difference in columns, keys or indices yields a failed result carrying both
        // descriptions, so the mismatch shows up in the error Room raises.
        if (!_infoLatLong.equals(_existingLatLong)) {
            return new RoomOpenHelper.ValidationResult(false, "latLong(com.cynoria.bluesky.domain.model.LatLong).\n Expected:\n" + _infoLatLong + "\n Found:\n" + _existingLatLong);
        } else {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only latLong is dropped, and room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `latLong`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        database.onCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpen(db);
    }

    public LatLongSchemaCallback(BlueskyDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
