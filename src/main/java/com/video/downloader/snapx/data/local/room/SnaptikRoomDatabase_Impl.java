package com.video.downloader.snapx.data.local.room;

import android.content.Context;

import app.json.MediaItemListParser;
import app.json.MediaSourceConverter;
import app.json.StringListParser;
import app.json.VideoQualityListParser;

import ce.DownloadDao;
import ce.DownloadDao_Impl;

import f3.g_2;
import f3.n_2;
import f3.p_2;
import f3.q_2;

import h3.e_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SnaptikRoomDatabase_Impl extends SnaptikRoomDatabase {
    /**
     * Volatile so that the unlocked first read in mediaDao sees a fully built DAO.
     */
    public volatile DownloadDao_Impl cachedMediaDao;

    private final class SchemaCallback extends q_2.a_2 {
        SchemaCallback() {
            // schema version 2
            super(2);
        }

        @Override
        public final void a(k3.a_2 db) {
            db.m("CREATE TABLE IF NOT EXISTS `media` (`url` TEXT NOT NULL, `title` TEXT, `author_name` TEXT, `thumbnail_url` TEXT, `duration` TEXT, `media_source` INTEGER NOT NULL, `download_url` TEXT, `media_paths` TEXT, `media_items` TEXT, `quality_items` TEXT, `music` TEXT, `created_at` INTEGER, PRIMARY KEY(`url`))");
            db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash must match the one given to the open helper in e, or the stored
            // schema is treated as different.
            db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af7ddc379c62b0a8ce2f461d44db7af6')");
        }

        @Override
        public final void b(k3.a_2 db) {
            // Destructive reset: every stored media row is lost.
            db.m("DROP TABLE IF EXISTS `media`");
            List<p_2.b_2> list = SnaptikRoomDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.g.get(i).getClass();
                }
            }
        }

        @Override
        public final void c() {
            List<p_2.b_2> list = SnaptikRoomDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.g.get(i).getClass();
                }
            }
        }

        @Override
        public final void d(k3.a_2 db) {
            // The connection is assigned before k runs and before the callbacks are told, so both
            // see an open database.
            SnaptikRoomDatabase_Impl.this.a = db;
            SnaptikRoomDatabase_Impl.this.k(db);
            List<p_2.b_2> list = SnaptikRoomDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SnaptikRoomDatabase_Impl.this.g.get(i).a(db);
                }
            }
        }

        @Override
        public final void e() {
        }

        @Override
        public final void f(k3.a_2 db) {
            h3.d_2.a(db);
        }

        @Override
        public final q_2.b_2 g(k3.a_2 db) {
            // Twelve expected columns, one per column in the CREATE statement; only url is a
            // primary key (position 1) and only url and media_source are non-null.
            HashMap hashMap = new HashMap(12);
            hashMap.put("url", new e_2.a_2(1, 1, "url", "TEXT", null, true));
            hashMap.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
            hashMap.put("author_name", new e_2.a_2(0, 1, "author_name", "TEXT", null, false));
            hashMap.put("thumbnail_url", new e_2.a_2(0, 1, "thumbnail_url", "TEXT", null, false));
            hashMap.put("duration", new e_2.a_2(0, 1, "duration", "TEXT", null, false));
            hashMap.put("media_source", new e_2.a_2(0, 1, "media_source", "INTEGER", null, true));
            hashMap.put("download_url", new e_2.a_2(0, 1, "download_url", "TEXT", null, false));
            hashMap.put("media_paths", new e_2.a_2(0, 1, "media_paths", "TEXT", null, false));
            hashMap.put("media_items", new e_2.a_2(0, 1, "media_items", "TEXT", null, false));
            hashMap.put("quality_items", new e_2.a_2(0, 1, "quality_items", "TEXT", null, false));
            hashMap.put("music", new e_2.a_2(0, 1, "music", "TEXT", null, false));
            hashMap.put("created_at", new e_2.a_2(0, 1, "created_at", "INTEGER", null, false));
            e_2 expected = new e_2("media", hashMap, new HashSet(0), new HashSet(0));
            e_2 found = e_2.a(db, "media");
            // Any difference in columns, types or nullability returns false together with the
            // expected and found layouts.
            if (expected.equals(found)) {
                return new q_2.b_2(null, true);
            }
            return new q_2.b_2("media(com.video.downloader.snapx.domain.model.Media).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
    }

    @Override
    public final j3.c_2 e(g_2 config) {
        // The two hashes identify the current and legacy schema forms; the first must equal the
        // one written to room_master_table.
        q_2 openHelper = new q_2(config, new SchemaCallback(), "af7ddc379c62b0a8ce2f461d44db7af6", "6b9efcb324d4f33ae2b109279bf6f658");
        Context context = config.b;
        String str = config.c;
        // Checked before the factory call, so a missing context fails here with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.a.a(new j3.c_2.b_2(context, str, openHelper, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        // Converters DownloadDao needs for the list and enum columns stored as TEXT and INTEGER.
        hashMap.put(DownloadDao.class, Arrays.asList(new Class[]{MediaSourceConverter.class, StringListParser.class, MediaItemListParser.class, VideoQualityListParser.class}));
        return hashMap;
    }

    @Override
    public final n_2 d() {
        return new n_2(this, new HashMap(0), new HashMap(0), "media");
    }

    @Override
    public final List f() {
        return Arrays.asList(new g3.b_2[0]);
    }

    @Override
    public final Set<Class<? extends g3.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final DownloadDao mediaDao() {
        // Double-checked creation: the unlocked read is the fast path, and the second check under
        // the lock stops two DAOs from being made.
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
