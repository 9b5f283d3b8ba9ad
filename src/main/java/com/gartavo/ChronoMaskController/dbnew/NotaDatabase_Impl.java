/*
 * Concrete NotaDatabase. It builds the SQLite open helper that creates the `nota` table and its
 * index at schema version 1, and it checks the stored schema against the expected columns when the
 * database opens. It also lazily creates a single NotaDaoImpl that every caller shares. During
 * open, onOpen stores the database and starts invalidation tracking before it forwards to the
 * registered callbacks. The identity hash written in createAllTables is the same one passed to
 * RoomOpenHelper, and it must stay in step with the table definition and onValidateSchema.
 */
package com.gartavo.ChronoMaskController.dbnew;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import data.NotaDao;
import data.NotaDaoImpl;

public final class NotaDatabase_Impl extends NotaDatabase {

    /**
     * volatile lets the unlocked read in getNotaDao see a fully constructed instance.
     */
    public volatile NotaDaoImpl notaDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version Room compares with the version stored in the database file.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `nota`");
                List<? extends RoomDatabase.Callback> callbacks = NotaDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are only null-checked here; no callback method is called when
                        // the tables are dropped.
                        Objects.requireNonNull(NotaDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> callbacks = NotaDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NotaDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the callbacks run, so they see this instance already holding the
                // open database.
                NotaDatabase_Impl.this.mDatabase = _db;
                // Starts change tracking for `nota` on this connection.
                NotaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = NotaDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        NotaDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // onValidateSchema describes these same columns, with PAUSADO defaulting to 1 and
                // LASTMS to 0, so a change here has to be mirrored there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `nota` (`ID_MASK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NAME` TEXT, `PHOTOID` INTEGER NOT NULL, `EFECTIVIDAD` INTEGER NOT NULL, `EFECTIVIDAD_RESTANTE` INTEGER NOT NULL, `EFECTIVIDAD_RESTANTE_FORMATTED` TEXT, `TIEMPO_AGOTADO` INTEGER NOT NULL, `PAUSADO` INTEGER NOT NULL DEFAULT 1, `LASTMS` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_nota_ID_MASK` ON `nota` (`ID_MASK`)");
                // room_master_table keeps a single row, id 42, that holds the identity hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal RoomOpenHelper's first hash. Room compares
                // them when the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47b8017df722581bcf99783855592796')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers before migrations run; the schema here has no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap columns = new HashMap(9);
                // Column arguments are the name, type, not-null flag, primary key position (1 for
                // ID_MASK, 0 for the rest), default value and a source flag.
                columns.put("ID_MASK", new TableInfo.Column("ID_MASK", "INTEGER", true, 1, (String) null, 1));
                columns.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, (String) null, 1));
                columns.put("PHOTOID", new TableInfo.Column("PHOTOID", "INTEGER", true, 0, (String) null, 1));
                columns.put("EFECTIVIDAD", new TableInfo.Column("EFECTIVIDAD", "INTEGER", true, 0, (String) null, 1));
                columns.put("EFECTIVIDAD_RESTANTE", new TableInfo.Column("EFECTIVIDAD_RESTANTE", "INTEGER", true, 0, (String) null, 1));
                columns.put("EFECTIVIDAD_RESTANTE_FORMATTED", new TableInfo.Column("EFECTIVIDAD_RESTANTE_FORMATTED", "TEXT", false, 0, (String) null, 1));
                columns.put("TIEMPO_AGOTADO", new TableInfo.Column("TIEMPO_AGOTADO", "INTEGER", true, 0, (String) null, 1));
                columns.put("PAUSADO", new TableInfo.Column("PAUSADO", "INTEGER", true, 0, "1", 1));
                columns.put("LASTMS", new TableInfo.Column("LASTMS", "INTEGER", true, 0, "0", 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_nota_ID_MASK", false, Arrays.asList(new String[]{"ID_MASK"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo expected = new TableInfo("nota", columns, foreignKeys, indices);
                // Reads the real columns, foreign keys and indices of `nota`; any difference makes
                // Room reject the database with the message built below.
                TableInfo found = TableInfo.read(_db, "nota");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "nota(data.Nota).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "47b8017df722581bcf99783855592796", "54895f47fb194e5e84339430aa0bc8b4");
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Creation goes to the configured factory; a null name means an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // NotaDao maps to an empty list, so no type converters are required.
        typeConverters.put(NotaDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; only `nota` is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "nota");
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row but keeps the table, its index and the master row.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `nota`");
    }

    @Override
    public final NotaDao getNotaDao() {
        NotaDaoImpl notaDaoImpl;
        // Fast path once the DAO exists; the synchronized re-check below stops two racing first
        // calls from each building their own NotaDaoImpl.
        if (this.notaDao != null) {
            return this.notaDao;
        }
        synchronized (this) {
            if (this.notaDao == null) {
                this.notaDao = new NotaDaoImpl(this);
            }
            notaDaoImpl = this.notaDao;
        }
        return notaDaoImpl;
    }
}
