/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdSupport;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Completes on the main looper with a placeholder app-open ad for the unit. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null) {
            throw new IllegalArgumentException("Context, AdUnitId and AdRequest cannot be null.");
        }
        // Never fails, unlike the real load, which can report errors.
        FullScreenAdSupport.deliverLoaded(loadCallback, new AppOpenAd() {
            @Override
            public String toString() {
                return "AppOpenAd{adUnitId=" + adUnitId + "}";
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the placeholder: the callback hears shown, then dismissed. */
    public void show(Activity activity) {
        // Ignores the activity and draws nothing; the real ad shows until the user closes it.
        FullScreenAdSupport.show(this::getFullScreenContentCallback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
