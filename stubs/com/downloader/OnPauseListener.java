// Stand-in for PRDownloader's com.downloader.OnPauseListener (library not served); called on the main looper.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
