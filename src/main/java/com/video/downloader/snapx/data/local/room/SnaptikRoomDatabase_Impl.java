/*
 * Room implementation of SnaptikRoomDatabase for a single `media` table. createOpenHelper hands
 * SchemaCallback to a RoomOpenHelper, which calls it to create, drop, validate and open the
 * schema. On open, the callback stores the connection in the shared mDatabase field, starts
 * invalidation tracking and forwards the event to any registered callbacks. The DownloadDao is
 * built lazily and cached so that all callers share one instance. clearAllTables empties the table
 * and then compacts the file.
 */
package com.video.downloader.snapx.data.local.room;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.DownloadDao;
import app.data.db.DownloadDao_Impl;
import app.json.MediaItemListParser;
import app.json.MediaSourceConverter;
import app.json.StringListParser;
import app.json.VideoQualityListParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SnaptikRoomDatabase_Impl extends SnaptikRoomDatabase {
    /**
     * volatile so the unlocked read in mediaDao sees a fully built DAO that another thread
     * published inside the lock.
     */
    public volatile DownloadDao_Impl cachedMediaDao;

    /**
     * Bridges RoomOpenHelper's lifecycle events to this database: the DDL, the
     * destructive-migration drop, the callback fan-out and schema validation.
     */
    private final class SchemaCallback extends RoomOpenHelper.Delegate {
        SchemaCallback() {
            // schema version 2
            super(2);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // url is the primary key, so saving a second item with the same url conflicts with the
            // existing row rather than adding one. media_source is the only other NOT NULL column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`url` TEXT NOT NULL, `title` TEXT, `author_name` TEXT, `thumbnail_url` TEXT, `duration` TEXT, `media_source` INTEGER NOT NULL, `download_url` TEXT, `media_paths` TEXT, `media_items` TEXT, `quality_items` TEXT, `music` TEXT, `created_at` INTEGER, PRIMARY KEY(`url`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash must match the one given to the open helper in createOpenHelper, or the stored
            // schema is treated as different.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af7ddc379c62b0a8ce2f461d44db7af6')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // The table is dropped before callbacks hear onDestructiveMigration, so they see the
            // database already emptied.
            db.execSQL("DROP TABLE IF EXISTS `media`");
            List<? extends RoomDatabase.Callback> list = SnaptikRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            // Callbacks are told of creation only after RoomOpenHelper has run createAllTables.
            List<? extends RoomDatabase.Callback> list = SnaptikRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The connection is assigned before internalInitInvalidationTracker runs and before the callbacks are told, so both
            // see an open database.
            SnaptikRoomDatabase_Impl.this.mDatabase = db;
            SnaptikRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> list = SnaptikRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Room's FTS sync triggers are dropped before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The expected shape must match createAllTables column for column: 12 columns, url
            // with primary-key position 1, media_source NOT NULL, every other column nullable with
            // position 0 and no default.
            HashMap hashMap = new HashMap(12);
            hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            hashMap.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
            hashMap.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
            hashMap.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
            hashMap.put("media_source", new TableInfo.Column("media_source", "INTEGER", true, 0, null, 1));
            hashMap.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, 1));
            hashMap.put("media_paths", new TableInfo.Column("media_paths", "TEXT", false, 0, null, 1));
            hashMap.put("media_items", new TableInfo.Column("media_items", "TEXT", false, 0, null, 1));
            hashMap.put("quality_items", new TableInfo.Column("quality_items", "TEXT", false, 0, null, 1));
            hashMap.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, 1));
            hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
            // The two empty sets mean no foreign keys and no indices are expected, so any index
            // added to the table makes validation fail.
            TableInfo expected = new TableInfo("media", hashMap, new HashSet(0), new HashSet(0));
            TableInfo found = TableInfo.read(db, "media");
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure text shows both schemas so that a mismatch can be traced. RoomOpenHelper
            // then rejects the open instead of using a table in the wrong shape.
            return new RoomOpenHelper.ValidationResult(false, "media(com.video.downloader.snapx.domain.model.Media).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the one written to room_master_table. The second is passed as the
        // legacy hash that RoomOpenHelper also accepts when it compares stored schemas.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaCallback(), "af7ddc379c62b0a8ce2f461d44db7af6", "6b9efcb324d4f33ae2b109279bf6f658");
        Context context = config.context;
        String str = config.name;
        // The context is checked only after openHelper is built, but before the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Blocking SQL on the main thread is refused up front.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `media`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs after the transaction ends, so the deletes reach the main
            // database file before VACUUM shrinks it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is
            // still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Lists the converters DownloadDao_Impl needs for the list- and enum-typed columns. Room
        // checks that each one has been supplied.
        hashMap.put(DownloadDao.class, Arrays.asList(new Class[]{MediaSourceConverter.class, StringListParser.class, MediaItemListParser.class, VideoQualityListParser.class}));
        return hashMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the `media` table is observed, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so moving to a newer schema version relies on
        // migrations supplied elsewhere.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final DownloadDao mediaDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock keeps two threads from each building one.
        if (this.cachedMediaDao != null) {
            return this.cachedMediaDao;
        }
        synchronized (this) {
            if (this.cachedMediaDao == null) {
                this.cachedMediaDao = new DownloadDao_Impl(this);
            }
            return this.cachedMediaDao;
        }
    }
}
