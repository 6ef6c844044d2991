// Stand-in for PRDownloader's internal com.downloader.request.DownloadRequest (library not served),
// under the name the app's shrunk code gives it. status holds the library's Status enum unboxed to
// ints as the shrunk build does: 1 queued, 2 running, 3 paused, 4 completed, 5 cancelled, 6 failed.
// Setting status to 3 makes the running DownloadRunnable stop and keep the partial file; cancel()
// stops the download and deletes the partial file. Listeners are called on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.internal.DownloadManager;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lacks the per-request headers, user agent, timeouts, priority and tag that PRDownloader's
 * DownloadRequest carries, so the runnable takes its timeouts from the global config alone.
 */
public final class DownloadTask {
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private volatile int downloadId;
    private volatile int status;
    private int sequenceNumber;
    private volatile Future<?> future;
    private final AtomicInteger run = new AtomicInteger();
    private volatile long downloadedBytes;
    private volatile long totalBytes = -1;
    private OnStartOrResumeListener startOrResumeListener;
    private OnPauseListener pauseListener;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;
    private OnDownloadListener downloadListener;

    public DownloadTask(DownloadTaskInfo info) {
        this.url = info.url;
        this.dirPath = info.dirPath;
        this.fileName = info.fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    /** The partial file a download writes into before it is renamed to fileName. */
    public File getTempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** Starts a new run of this task; a runnable of an older run stops. */
    public int newRun() {
        return run.incrementAndGet();
    }

    public int getRun() {
        return run.get();
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public OnStartOrResumeListener getStartOrResumeListener() {
        return startOrResumeListener;
    }

    public void setStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startOrResumeListener = listener;
    }

    public OnPauseListener getPauseListener() {
        return pauseListener;
    }

    public void setPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
    }

    public OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public OnProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public OnDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(OnDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Stops the download, deletes the partial file and tells the cancel listener. */
    public void cancel() {
        status = CANCELLED;
        Future<?> running = future;
        if (running != null) {
            running.cancel(true);
        }
        DownloadManager.getInstance().finish(this);
        // The partial file is deleted here on the calling thread, while PRDownloader deletes it,
        // together with its database entry, in the background.
        getTempFile().delete();
        post(() -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void deliverStartOrResume() {
        post(() -> {
            if (status != CANCELLED && startOrResumeListener != null) {
                startOrResumeListener.onStartOrResume();
            }
        });
    }

    public void deliverProgress() {
        final Progress progress = new Progress(downloadedBytes, totalBytes);
        post(() -> {
            if (status != CANCELLED && progressListener != null) {
                progressListener.onProgress(progress);
            }
        });
    }

    /** A pause that a resume overtook (the task is no longer paused when it arrives) is dropped. */
    public void deliverPause() {
        post(() -> {
            if (status == PAUSED && pauseListener != null) {
                pauseListener.onPause();
            }
        });
    }

    public void deliverSuccess() {
        post(() -> {
            if (status != CANCELLED && downloadListener != null) {
                downloadListener.onDownloadComplete();
            }
        });
    }

    public void deliverError(final Error error) {
        post(() -> {
            if (status != CANCELLED && downloadListener != null) {
                downloadListener.onError(error);
            }
        });
    }
}
