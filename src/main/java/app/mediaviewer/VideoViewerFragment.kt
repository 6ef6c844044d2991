/*
 * Plays one video, whose address comes from the "url_bundle_key" argument, in a media3 ExoPlayer
 * shown in the fragment's PlayerView. A new player is built in onStart and released in onStop.
 * onStop saves the item index, position and play-when-ready flag, so the next onStart resumes from
 * the same point. onPause and onResume only pause and resume the live player. A listener hides the
 * controls shortly after playback starts and logs an analytics event when playback fails.
 */
package app.mediaviewer

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import com.downloader.tiktok.nologo.nowatermark.R
import androidx.viewbinding.ViewBindings
import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentVideoViewerBinding

class VideoViewerFragment : BaseMediaFragment() {
    private var binding: FragmentVideoViewerBinding? = null

    /**
     * Playback state kept across onStop and onStart; the first start begins at item 0, position 0,
     * and plays as soon as the player is ready.
     */
    private var windowIndex = DEFAULT_INDEX

    private var playWhenReady: Boolean = true

    private var playbackPosition: Long = 0L
    private var player: ExoPlayer? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_video_viewer, container, false)
        val videoView: PlayerView =
            ViewBindings.findChildViewById<PlayerView>(view, R.id.video_view) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.video_view)}"
            )
        // The binding is built by hand from the inflated root, which must be a ConstraintLayout or
        // the cast throws.
        binding = FragmentVideoViewerBinding(
            view as ConstraintLayout, videoView
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        val player: ExoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding!!.videoView.player = player
        // A missing url argument throws here, after the player has already been created and
        // attached to the view.
        val urlBundle: String = (arguments?.getString("url_bundle_key"))
            ?: throw IllegalArgumentException("Required value was null.")
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(urlBundle))
        player.setMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        // Seeking before prepare() makes the restored index and position the starting point.
        player.seekTo(windowIndex, playbackPosition)
        player.prepare()
        player.addListener(ExoPlayerListener())
        this@VideoViewerFragment.player = player
    }

    override fun onStop() {
        super.onStop()
        if (this@VideoViewerFragment.player == null) {
            return
        }
        val player: ExoPlayer = this@VideoViewerFragment.player!!
        // State is read before release(), and the field is cleared afterwards so that onPause and
        // onResume no longer reach a released player.
        playbackPosition = player.currentPosition
        windowIndex = player.currentMediaItemIndex
        playWhenReady = player.playWhenReady
        player.release()
        this@VideoViewerFragment.player = null
    }

    private inner class ExoPlayerListener : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Hide the playback controls shortly after playback starts
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500L)
                    val videoView = binding!!.videoView
                    videoView.hideController()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Errors are only logged, and the player and view are left as they are.
            AnalyticsTracker.logEvent("error_cannot_play_video")
        }
    }
}
