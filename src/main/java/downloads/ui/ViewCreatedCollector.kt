/*
 * Collects the view model's UI state and applies it to the fragment's loading indicator, empty
 * message and list, then hands the state to the list controller.
 */
package downloads.ui

import android.view.View
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.collect

class ViewCreatedCollector(
    private val fragment: DownloadedVideosFragment
) {
    suspend operator fun invoke() {
        DownloadedVideosFragment.DEFAULT_VALUE
        
        fragment.viewModel.uiState.collect { data ->
            fragment.binding!!.loading.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            // Null medias does not count as empty, so the message stays hidden in that case.
            fragment.binding!!.empty.empty.visibility = if (data.medias != null && data.medias.isEmpty()) View.VISIBLE else View.GONE
            // An ad wrapper alone keeps the list visible, the same rule NativeAdsCollector uses.
            fragment.binding!!.recyclerView.visibility = if (!(data.medias == null || data.medias.isEmpty()) || fragment.epoxyController.nativeAdWrapper != null) View.VISIBLE else View.GONE
            // NativeAdsCollector reads medias from this stored state when the ad changes.
            fragment.epoxyController.uiState = data
        }
    }
}
