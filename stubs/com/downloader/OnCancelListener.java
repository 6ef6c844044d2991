// Stand-in for PRDownloader's com.downloader.OnCancelListener (library not served); called on the main looper.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
