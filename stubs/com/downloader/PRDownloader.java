// Stand-in for PRDownloader's com.downloader.PRDownloader (library not served): keeps the
// configuration that initialize() is given; downloads themselves run through DownloadTask.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static volatile Context context;

    private PRDownloader() {
    }

    /**
     * Only stores the config; PRDownloader's initialize also sets up its request queue.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.context = context == null ? null : context.getApplicationContext();
        PRDownloader.config = config;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }
}
