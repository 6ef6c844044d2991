// Stand-in for PRDownloader's internal com.downloader.internal.DownloadRequestQueue (library not
// served), under the name the app's shrunk code gives it: the running tasks by download id and the
// sequence counter.
package com.downloader.internal;

import com.downloader.request.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Map<Integer, DownloadTask> getTasks() {
        return tasks;
    }

    public AtomicInteger getCounter() {
        return counter;
    }

    /** Forgets a task that completed, failed or was cancelled. */
    public void finish(DownloadTask task) {
        // Removes the entry only while the id still maps to this task; PRDownloader's queue
        // removes by id alone.
        tasks.remove(task.getDownloadId(), task);
    }
}
