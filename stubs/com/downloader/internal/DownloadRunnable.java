// Stand-in for PRDownloader's internal com.downloader.internal.DownloadRunnable (library not
// served): downloads the task's url over HttpURLConnection into "<dir>/<file>.temp", continuing a
// partial file with a Range header, then renames it to "<dir>/<file>"; a stream that ends short of
// its announced length fails as a connection error. It stops, keeping the
// partial file, when the task's status turns paused, and stops when it is cancelled. A newer
// runnable for the same task (a resume) makes an older one stop, and runs once the older one has.
package com.downloader.internal;

import com.downloader.Error;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.request.DownloadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class DownloadRunnable implements Runnable {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final DownloadTask task;
    private final int run;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
        this.run = task.newRun();
    }

    @Override
    public void run() {
        synchronized (task) {
            download();
        }
    }

    private void download() {
        if (run != task.getRun()) {
            return;
        }
        if (task.getStatus() == DownloadTask.CANCELLED) {
            return;
        }
        task.setStatus(DownloadTask.RUNNING);
        File file = new File(task.getDirPath(), task.getFileName());
        File temp = task.getTempFile();
        HttpURLConnection connection = null;
        try {
            long downloaded = temp.exists() ? temp.length() : 0;
            // Only the timeouts are read here; with the database flag set, PRDownloader also
            // records progress in its database so a download can resume after the app restarts.
            PRDownloaderConfig config = PRDownloader.getConfig();
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            connection.setInstanceFollowRedirects(true);
            if (downloaded > 0) {
                // Only the Range header is sent, unlike PRDownloader, which also sends the
                // request's user agent and any headers added to the request.
                connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
            }
            int code = connection.getResponseCode();
            if (stopped(temp)) {
                return;
            }
            if (code >= 400) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(readAll(connection.getErrorStream()));
                fail(error);
                return;
            }
            // A server that ignores the Range header sends the whole body again.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && downloaded > 0;
            if (!append) {
                downloaded = 0;
            }
            long length = connection.getContentLengthLong();
            task.setTotalBytes(length < 0 ? -1 : length + downloaded);
            task.setDownloadedBytes(downloaded);
            task.deliverStartOrResume();
            File dir = temp.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long lastProgress = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stopped(temp)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    downloaded += n;
                    task.setDownloadedBytes(downloaded);
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= PROGRESS_INTERVAL_MS) {
                        lastProgress = now;
                        task.deliverProgress();
                    }
                }
            }
            if (stopped(temp)) {
                return;
            }
            // A stream that ends before the announced length was cut short: an error, and the
            // partial file stays for a retry to continue.
            if (length >= 0 && downloaded < task.getTotalBytes()) {
                throw new IOException("Stream ended after " + downloaded + " of " + task.getTotalBytes() + " bytes");
            }
            if (task.getTotalBytes() < 0) {
                task.setTotalBytes(downloaded);
            }
            task.deliverProgress();
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot rename " + temp + " to " + file);
            }
            task.setStatus(DownloadTask.COMPLETED);
            DownloadManager.getInstance().finish(task);
            task.deliverSuccess();
        } catch (IOException | RuntimeException e) {
            if (stopped(temp)) {
                return;
            }
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            error.setServerErrorMessage(e.getMessage());
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** True when a newer runnable took the task over, or the task was paused (partial file kept) or cancelled (partial file deleted). */
    private boolean stopped(File temp) {
        if (run != task.getRun()) {
            return true;
        }
        int status = task.getStatus();
        if (status == DownloadTask.CANCELLED) {
            temp.delete();
            return true;
        }
        if (status == DownloadTask.PAUSED) {
            task.deliverPause();
            return true;
        }
        return false;
    }

    private void fail(Error error) {
        task.setStatus(DownloadTask.FAILED);
        DownloadManager.getInstance().finish(task);
        task.deliverError(error);
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
