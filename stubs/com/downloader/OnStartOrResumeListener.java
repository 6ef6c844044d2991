// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (library not served); called on the main looper.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
