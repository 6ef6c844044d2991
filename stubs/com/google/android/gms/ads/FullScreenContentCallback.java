/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
