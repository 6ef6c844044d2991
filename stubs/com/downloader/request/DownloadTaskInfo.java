// Stand-in for PRDownloader's internal com.downloader.request.DownloadRequestBuilder (library not
// served), under the name the app's shrunk code gives it: the url and the file a download writes.
package com.downloader.request;

public final class DownloadTaskInfo {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadTaskInfo(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
