/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
