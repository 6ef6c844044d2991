package com.video.downloader.snapx.data.remote.response;

import androidx.annotation.Keep;

import bg.f_2;

@Keep
public abstract class MediaResponse {
    /**
     * Only the constructor taking the marker is reachable from outside.
     */
    private MediaResponse() {
    }

    public MediaResponse(f_2 marker) {
        this();
    }
}
