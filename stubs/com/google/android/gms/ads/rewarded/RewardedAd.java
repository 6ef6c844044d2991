/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdSupport;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Completes on the main looper with a placeholder rewarded ad for the unit. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null) {
            throw new IllegalArgumentException("Context, AdUnitId and AdRequest cannot be null.");
        }
        FullScreenAdSupport.deliverLoaded(loadCallback, new RewardedAd() {
            @Override
            public String toString() {
                return "RewardedAd{adUnitId=" + adUnitId + "}";
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public RewardItem getRewardItem() {
        // Fixed for every ad; the real one reports its unit's configured reward.
        return RewardItem.DEFAULT_REWARD;
    }

    /** Shows the placeholder: shown, then the reward is granted, then dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Rewards unconditionally and ignores the activity; the real ad rewards only a viewer who
        // watches it.
        FullScreenAdSupport.show(this::getFullScreenContentCallback,
                () -> onUserEarnedRewardListener.onUserEarnedReward(getRewardItem()));
    }
}
