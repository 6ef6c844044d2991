// Stand-in for PRDownloader's com.downloader.Progress (library not served): bytes written so far
// and the whole length (-1 when the server gives none).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
