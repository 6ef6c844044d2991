package com.video.downloader.snapx.data.local.room;

import ce.DownloadDao;

import f3.p_2;

public abstract class SnaptikRoomDatabase extends p_2 {
    /**
     * Room database exposing a single DAO over the media table.
     */
    public abstract DownloadDao mediaDao();
}
