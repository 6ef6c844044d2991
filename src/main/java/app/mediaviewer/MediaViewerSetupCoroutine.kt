/*
 * Requests storage read and write permission, then turns the path list from the intent into pager
 * pages, each typed by its file extension. A refused permission, or a missing or empty list,
 * closes the activity instead. The tab indicator is linked to the pager only when there is more
 * than one page.
 */
package app.mediaviewer

import android.Manifest
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import permission.PermissionRequester

// Asks for storage access, then fills the pager with the media paths passed in the intent.
internal suspend fun MediaViewerActivity.setupViewPager() {
    val result = viewModelHolder.requestPermissions(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
    when (result) {
        PermissionRequester.PermissionResult.GRANTED -> {
            val mediasBundle: ArrayList<String>? =
                intent.getStringArrayListExtra("medias_bundle_key")
            // A null extra and an empty list both end here, so the adapter is set only when there
            // is at least one page.
            if (mediasBundle.isNullOrEmpty()) {
                finish()
            } else {
                val medias: ArrayList<MediaUiModel> = ArrayList(mediasBundle.size)
                mediasBundle.forEach {
                    // Files ending in .mp4 are shown as videos, everything else as photos
                    val extension: String = it.split(".").last()
                    // The text after the last dot is compared ignoring case: "clip.MP4" gives
                    // VIDEO, "photo.jpg" gives PHOTO, and a path with no dot compares its whole
                    // text.
                    val mediaType: MediaType =
                        if (extension.equals("mp4", ignoreCase = true)) {
                            MediaType.VIDEO
                        } else {
                            MediaType.PHOTO
                        }
                    medias.add(MediaUiModel(it, mediaType))
                }
                binding.viewPager.adapter = MediaPagerAdapter(medias, this@setupViewPager)
                // The mediator's tab callback does nothing, so the tabs carry no labels; with one
                // page the indicator is hidden.
                if (medias.size > 1) {
                    var it: TabLayout = (binding.tabIndicator)
                    TabLayoutMediator(
                        it, binding.viewPager
                    ) { _, _ -> }.attach()
                } else {
                    binding.tabIndicator.visibility = View.GONE
                }
            }
        }
        else -> {
            finish()
        }
    }
}
