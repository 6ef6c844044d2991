/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Not an SDK class: the stand-in's shared main-looper delivery for loads and shows. */
public final class FullScreenAdSupport {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FullScreenAdSupport() {
    }

    /** Delivers a loaded placeholder ad on the main looper, as the SDK does. */
    public static <AdT> void deliverLoaded(final AdLoadCallback<AdT> callback, final AdT ad) {
        if (callback == null) {
            throw new IllegalArgumentException("LoadCallback cannot be null.");
        }
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    /**
     * Runs a full-screen show: shown, then the optional reward, then dismissed. The callback is
     * read when each step runs, so one the app swaps or clears meanwhile is honoured.
     */
    public static void show(final java.util.function.Supplier<FullScreenContentCallback> callback, final Runnable reward) {
        // All steps run in one posted task, so dismissal follows at once; a real full-screen ad
        // stays up until the user closes it.
        MAIN.post(() -> {
            FullScreenContentCallback shown = callback.get();
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            FullScreenContentCallback dismissed = callback.get();
            if (dismissed != null) {
                dismissed.onAdDismissedFullScreenContent();
            }
        });
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
