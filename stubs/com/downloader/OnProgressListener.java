// Stand-in for PRDownloader's com.downloader.OnProgressListener (library not served); called on the main looper.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
