/*
 * Implements DownloadDao over a RoomDatabase. Writes use an insertion adapter, a deletion adapter
 * or a shared DELETE statement, all built in the constructor, and each runs inside a transaction
 * through CoroutinesRoom.execute. Reads acquire a RoomSQLiteQuery, run it with DBUtil.query and
 * map each row through readMedia. The four type converters are fetched from the database on first
 * use and cached in fields behind synchronized getters. They encode list columns as JSON on write
 * and decode them on read, and observeAll re-runs its query whenever Room reports a change to the
 * media table.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json.MediaItemListParser;
import app.json.MediaSourceConverter;
import app.json.StringListParser;
import app.json.VideoQualityListParser;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's generated implementation of DownloadDao (no annotation processor runs in this build, so
 * it is kept as source like SnaptikRoomDatabase_Impl). The list columns are stored as JSON through
 * the Gson of the registered type converters.
 */
public final class DownloadDao_Impl implements DownloadDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;
    private final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * These four fields are filled on first use by the synchronized getters below; reading them
     * only through those getters makes sure the lookup has happened.
     */
    private MediaSourceConverter __mediaSourceConverter;
    private StringListParser __stringListParser;
    private MediaItemListParser __mediaItemListParser;
    private VideoQualityListParser __videoQualityListParser;

    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
            @Override
            protected String createQuery() {
                // Because of INSERT OR REPLACE, saving a url that already has a row overwrites it,
                // so saving the same post twice keeps one row with the newer values.
                return "INSERT OR REPLACE INTO `media` (`url`,`title`,`author_name`,`thumbnail_url`,`duration`,`media_source`,`download_url`,`media_paths`,`media_items`,`quality_items`,`music`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Media entity) {
                // The placeholder positions 1 to 12 follow the column list in createQuery, so the
                // two must change together.
                statement.bindString(1, entity.getUrl());
                bindNullable(statement, 2, entity.getTitle());
                bindNullable(statement, 3, entity.getAuthorName());
                bindNullable(statement, 4, entity.getThumbnailUrl());
                bindNullable(statement, 5, entity.getDuration());
                // media_source is stored as the integer the converter produces; readMedia maps it
                // back through toMediaSource.
                statement.bindLong(6, __mediaSourceConverter().fromMediaSource(entity.getMediaSource()));
                bindNullable(statement, 7, entity.getDownloadUrl());
                List<String> mediaPaths = entity.getMediaPaths();
                // List columns hold a JSON string, or SQL NULL when the list itself is null; an
                // empty list is stored as the text [] rather than NULL.
                bindNullable(statement, 8, mediaPaths == null ? null : __stringListParser().gson.toJson(mediaPaths));
                List<MediaItem> mediaItems = entity.getMediaItems();
                bindNullable(statement, 9, mediaItems == null ? null : __mediaItemListParser().gson.toJson(mediaItems));
                List<VideoQualityItem> qualityItems = entity.getVideoQualityItems();
                bindNullable(statement, 10, qualityItems == null ? null : __videoQualityListParser().gson.toJson(qualityItems));
                bindNullable(statement, 11, entity.getMusic());
                // A null createdAt is bound as NULL, which also puts such rows last in
                // observeAll's descending order.
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreatedAt());
                }
            }
        };
        this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
            @Override
            protected String createQuery() {
                // Deletes by url only: the other fields of the passed Media play no part, and a
                // url with no row changes nothing.
                return "DELETE FROM `media` WHERE `url` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Media entity) {
                statement.bindString(1, entity.getUrl());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // SharedSQLiteStatement compiles this statement once and hands out the same one
                // while it is free, so repeated deleteAll calls reuse it.
                return "DELETE FROM media";
            }
        };
    }

    /**
     * Binds NULL for a null string, because bindString does not accept null.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object getByUrl(String url, Continuation<? super Media> $completion) {
        // The query object comes from a pool and is sized for one argument; it is released in the
        // finally block after the cursor closes, whether or not a row was found.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE url = ?", 1);
        _statement.bindString(1, url);
        // False means no transaction, since a single read needs none. The cancellation signal lets
        // a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Media>() {
            @Override
            public Media call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; the result is null when no row matches.
                    return _cursor.moveToFirst() ? readMedia(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Media media, Continuation<? super Unit> $completion) {
        // With true, the block runs on Room's transaction dispatcher. Because
        // setTransactionSuccessful is skipped when insert throws, endTransaction rolls the row
        // back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMedia.insert(media);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final Media[] medias, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole batch goes in one transaction, so if any row throws, none of them
                    // is kept; an empty array commits nothing.
                    __insertionAdapterOfMedia.insert(medias);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Media media, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle reports how many rows it deleted, but that count is not returned, so
                    // callers cannot tell whether the url existed.
                    __deletionAdapterOfMedia.handle(media);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it goes back to the shared slot even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<Media>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media ORDER BY created_at DESC", 0);
        // Room watches the media table and, after each write to it, runs this Callable again and
        // emits a fresh list; every run uses the same query object.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"media"}, new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized to the row count; an empty table emits an empty list,
                    // never null.
                    final List<Media> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readMedia(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is shared by every re-run, so it is released only when this Callable is
            // finalized, not after each call.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private Media readMedia(Cursor cursor) {
        // url is read without a null check, because the insert always binds it with bindString.
        final String url = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url"));
        final String title = readString(cursor, "title");
        final String authorName = readString(cursor, "author_name");
        final String thumbnailUrl = readString(cursor, "thumbnail_url");
        final String duration = readString(cursor, "duration");
        final int mediaSource = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "media_source"));
        final String downloadUrl = readString(cursor, "download_url");
        // Null column text goes straight to the parsers, so they decide what a NULL list column
        // becomes.
        final List<String> mediaPaths = __stringListParser().parseStrings(readString(cursor, "media_paths"));
        final List<MediaItem> mediaItems = __mediaItemListParser().parseMediaItems(readString(cursor, "media_items"));
        final List<VideoQualityItem> qualityItems = __videoQualityListParser().parseVideoQualities(readString(cursor, "quality_items"));
        final String music = readString(cursor, "music");
        final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        // isNull is checked first because getLong does not report NULL; the check keeps a missing
        // timestamp as null instead of a number.
        final Long createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
        return new Media(url, title, authorName, thumbnailUrl, duration, __mediaSourceConverter().toMediaSource(mediaSource),
                downloadUrl, mediaPaths, mediaItems, qualityItems, music, createdAt);
    }

    /**
     * Looks the column up by name, so the column order of SELECT * does not matter; it throws if
     * the column is missing.
     */
    private static String readString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * synchronized, so threads reading at the same time fetch the converter once and then share
     * the cached instance from getTypeConverter.
     */
    private synchronized MediaSourceConverter __mediaSourceConverter() {
        if (__mediaSourceConverter == null) {
            __mediaSourceConverter = __db.getTypeConverter(MediaSourceConverter.class);
        }
        return __mediaSourceConverter;
    }

    private synchronized StringListParser __stringListParser() {
        if (__stringListParser == null) {
            __stringListParser = __db.getTypeConverter(StringListParser.class);
        }
        return __stringListParser;
    }

    private synchronized MediaItemListParser __mediaItemListParser() {
        if (__mediaItemListParser == null) {
            __mediaItemListParser = __db.getTypeConverter(MediaItemListParser.class);
        }
        return __mediaItemListParser;
    }

    private synchronized VideoQualityListParser __videoQualityListParser() {
        if (__videoQualityListParser == null) {
            __videoQualityListParser = __db.getTypeConverter(VideoQualityListParser.class);
        }
        return __videoQualityListParser;
    }
}
