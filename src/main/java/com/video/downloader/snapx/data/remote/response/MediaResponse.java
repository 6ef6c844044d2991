package com.video.downloader.snapx.data.remote.response;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class MediaResponse {
    /**
     * Subclasses call this constructor; the one taking the marker stays for callers that pass it.
     */
    protected MediaResponse() {
    }

    public MediaResponse(DefaultConstructorMarker marker) {
        this();
    }
}
