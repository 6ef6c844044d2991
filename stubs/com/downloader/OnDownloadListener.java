// Stand-in for PRDownloader's com.downloader.OnDownloadListener (library not served); called on the main looper.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
