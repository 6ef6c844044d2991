/*
 * Collects the fragment's native ad state, wraps each ad for the list controller and updates
 * whether the list is shown.
 */
package downloads.ui

import android.view.View
import app.ads.NativeAdWrapper
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.collect

class NativeAdsCollector(
    private val fragment: DownloadedVideosFragment
) {
    suspend operator fun invoke() {
        fragment.nativeAdsController.nativeAdState.collect { nativeAd ->
            fragment.epoxyController.nativeAdWrapper = if (nativeAd != null) NativeAdWrapper(nativeAd) else null
            // The list is hidden only when there are no medias (null or empty) and no ad.
            fragment.binding!!.recyclerView.visibility = if (fragment.epoxyController.uiState.medias.isNullOrEmpty() && nativeAd == null) View.GONE else View.VISIBLE
        }
    }
}
