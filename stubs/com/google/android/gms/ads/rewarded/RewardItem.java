/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; no network. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The placeholder reward every stand-in rewarded ad grants. */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    String getType();

    int getAmount();
}
