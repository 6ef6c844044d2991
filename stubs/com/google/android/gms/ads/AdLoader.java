/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
    }

    /** Completes on the main looper with a placeholder native ad: text assets only, no images. */
    public void loadAd(AdRequest adRequest) {
        final NativeAd.OnNativeAdLoadedListener listener = nativeAdLoadedListener;
        if (listener == null) {
            return;
        }
        // Succeeds every time with a new placeholder and ignores the request; the real loader
        // fetches over the network and can fail.
        FullScreenAdSupport.post(() -> listener.onNativeAdLoaded(new PlaceholderNativeAd(adUnitId)));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
            if (context == null || adUnitId == null) {
                throw new IllegalArgumentException("context and adUnitId cannot be null.");
            }
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so it never hears a load or a failure, as it would from the
         * real SDK.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlaceholderNativeAd extends NativeAd {
        private final String adUnitId;

        PlaceholderNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getHeadline() {
            return "Test Ad";
        }

        @Override
        public String getBody() {
            return "This is a placeholder native ad.";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return "Placeholder";
        }

        @Override
        public MediaContent getMediaContent() {
            return null;
        }

        @Override
        public void destroy() {
        }

        @Override
        public String toString() {
            return "NativeAd{adUnitId=" + adUnitId + "}";
        }
    }
}
