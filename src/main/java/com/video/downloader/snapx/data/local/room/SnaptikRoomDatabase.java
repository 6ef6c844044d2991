/*
 * Room database type whose single DAO accessor is implemented in SnaptikRoomDatabase_Impl.
 */
package com.video.downloader.snapx.data.local.room;

import androidx.room.RoomDatabase;

import app.data.db.DownloadDao;

public abstract class SnaptikRoomDatabase extends RoomDatabase {
    public abstract DownloadDao mediaDao();
}
