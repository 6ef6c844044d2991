package app.home.actions

import app.ads.InterstitialAdsRepository
import app.ads.NativeAdsRepository
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun onViewCreatedAds(fragment: HomeFragment) {
    // collectLatest cancels handling of an older flag value when a new one arrives.
    fragment.viewModel.flagFlow.collectLatest {
        // When the flag is false, all four ad placements are loaded together, two interstitial and
        // two from the rewarded controller.
        if (!it) {
            fragment.interstitialAdsController.loadAd(InterstitialAdsRepository.AdType.DOWNLOAD_VIDEO)
            fragment.interstitialAdsController.loadAd(InterstitialAdsRepository.AdType.EXIT_APP)
            fragment.rewardedAdsController.loadRewardedAd(NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS)
            fragment.rewardedAdsController.loadRewardedAd(NativeAdsRepository.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS)
        }
    }
}
