/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: the stand-in serves placeholder ads without a network. */
    public static void initialize(Context context) {
    }
}
