/*
 * Ad SDK reward listener that flips a Boolean holder owned by its creator.
 */
package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Ref;

/**
 * Marks the shared flag once the user has earned the reward of a rewarded ad.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    /**
     * A Kotlin BooleanRef, so the creator sees the change through the same holder.
     */
    public final Ref.BooleanRef rewardEarned;

    public RewardEarnedListener(Ref.BooleanRef rewardEarned) {
        this.rewardEarned = rewardEarned;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Only ever set to true here; nothing resets it.
        this.rewardEarned.element = true;
    }
}
