/*
 * Plays the video passed in the "video" argument inside a bottom sheet with an ExoPlayer, and lets
 * the user ask the host to download it. The player is built in onStart and released in onStop; the
 * item index, position and play-when-ready flag are copied into fields before release, so the next
 * onStart resumes where playback left off. onResume and onPause only play and pause the existing
 * player. The download button posts a fragment result that the host must listen for under
 * "DOWNLOAD_VIDEO_REQUEST".
 */
package app.recommendation.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.downloader.tiktok.nologo.nowatermark.databinding.RecommendationVideoPlayerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.delay

class RecommendationVideoPlayerBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: RecommendationVideoPlayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var player: ExoPlayer? = null

    /**
     * These three fields outlive each player instance and carry playback state from one onStart to
     * the next.
     */
    private var playWhenReady = true
    private var savedWindowIndex: Int = DEFAULT_INDEX
    private var savedPosition: Long = 0L


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecommendationVideoPlayerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.downloadButton.setOnClickListener {
            // Sends the video's url field, not videoLink; the value is null when the argument is
            // absent.
            setFragmentResult("DOWNLOAD_VIDEO_REQUEST", bundleOf("url" to arguments?.getParcelable<RecommendationVideo>("video")?.url))
        }
    }

    override fun onStart() {
        super.onStart()

        val player = ExoPlayer.Builder(requireContext()).build()

        binding.videoView.player = player

        // Requires a RecommendationVideo under "video"; without it this throws.
        val video = arguments?.getParcelable<RecommendationVideo>("video")!!

        val uri = video.videoLink ?: ""

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(uri))
            .build()

        player.setMediaItem(mediaItem)

        player.playWhenReady = playWhenReady
        // Runs before prepare so the saved spot is used; on the first start it is index 0 at 0 ms.
        player.seekTo(savedWindowIndex, savedPosition)
        player.prepare()

        player.addListener(ExoplayerPlayListener())

        this.player = player
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onStop() {
        super.onStop()

        player?.let { player ->
            savedPosition = player.currentPosition
            savedWindowIndex = player.currentMediaItemIndex
            playWhenReady = player.playWhenReady
            // Releases the player's resources; a fresh player is built on the next onStart.
            player.release()
        }
        player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    inner class ExoplayerPlayListener : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Hide the playback controls shortly after playback starts
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500)
                    binding.videoView.hideController()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
