/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.mediaAspectRatio = builder.mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio = 1;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
