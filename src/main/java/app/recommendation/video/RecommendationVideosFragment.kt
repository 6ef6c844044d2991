/*
 * Shows the recommended videos by collecting the view model's video stream while the view is at
 * least started and passing each list to the Epoxy controller. collectLatest cancels a running
 * update when a newer list arrives.
 */
package app.recommendation.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecommendationVideosFragment : Fragment() {
    private val viewModel by viewModels<RecommendationVideosViewModel>()

    /**
     * Must be assigned before the first list is emitted, or setVideos throws.
     */
    private lateinit var epoxyController: RecommendationVideosEpoxyController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection suspends when the view drops below STARTED and ends when the view is
            // destroyed.
            whenStarted {
                viewModel.videos.collectLatest { videos ->
                    epoxyController.setVideos(videos)
                }
            }
        }
    }
}
