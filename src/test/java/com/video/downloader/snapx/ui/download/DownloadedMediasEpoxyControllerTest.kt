/*
 * Feeds DownloadedMediasEpoxyController a ui state and reads back the models it builds, reduced to
 * short labels. Each test sets nativeAdWrapper before uiState, and build waits for Epoxy's diff to
 * reach the main looper before copying the adapter's models. The cases are seven medias with an
 * ad, four medias without one, and an empty list with an ad.
 */
package com.video.downloader.snapx.ui.download

import android.app.Application
import android.os.Looper
import app.ads.NativeAdModel
import app.ads.NativeAdWrapper
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import downloads.ui.DownloadedMediaInfoItemViewModel
import downloads.ui.DownloadedMediasUiState
import downloads.ui.EmptyItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The downloads list puts a native ad before every third media when an ad is loaded (free users). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DownloadedMediasEpoxyControllerTest {

    /**
     * Builds a Media numbered i in its url, title and file path, so every item is distinct.
     */
    private fun media(i: Int) = Media(
        "https://www.tiktok.com/@a/video/$i", "title $i", "author", null, "0:10",
        MediaSource.TIKTOK, null, listOf("/sdcard/Movies/v$i.mp4"), null, null, null
    )

    /**
     * A NativeAd with only a headline and no other assets, enough for the controller to build a
     * NativeAdModel without loading an ad.
     */
    private val nativeAd = object : NativeAd() {
        override fun getHeadline() = "ad"
        override fun getBody() = null
        override fun getCallToAction() = null
        override fun getIcon() = null
        override fun getPrice() = null
        override fun getStore() = null
        override fun getAdvertiser() = null
        override fun getMediaContent(): MediaContent? = null
        override fun destroy() {}
    }

    /**
     * Returns one label per model in adapter order, after the pending diff has been applied.
     */
    private fun build(controller: DownloadedMediasEpoxyController): List<String> {
        // SnaptikApplication diffs on Epoxy's background handler: let the last diff reach the main looper.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Ten rounds of a 20 ms sleep and an idle give the background diff about 200 ms to post.
        // Any unexpected model shows up under its class name, so a mismatch stays readable.
        return controller.adapter.copyOfModels.map {
            when (it) {
                is NativeAdModel -> "ad"
                is EmptyItemViewModel -> "empty"
                is DownloadedMediaInfoItemViewModel -> "media"
                else -> it.javaClass.simpleName
            }
        }
    }

    @Test
    fun freeUserGetsAnAdBeforeEveryThirdMedia() {
        val controller = DownloadedMediasEpoxyController()
        controller.nativeAdWrapper = NativeAdWrapper(nativeAd)
        controller.uiState = DownloadedMediasUiState((0 until 7).map(::media), false)

        // Seven medias give ads at indices 0, 4 and 8: an ad, then three medias, twice over, then
        // a third ad before the seventh media, ten models in all.
        assertEquals(
            listOf("ad", "media", "media", "media", "ad", "media", "media", "media", "ad", "media"),
            build(controller)
        )
        // Each ad model needs its own id, and a repeated id would shrink the set below three.
        val adIds = controller.adapter.copyOfModels.filterIsInstance<NativeAdModel>().map { it.id() }
        assertEquals(3, adIds.toSet().size)
    }

    @Test
    fun noAdWithoutALoadedAd() {
        val controller = DownloadedMediasEpoxyController()
        controller.uiState = DownloadedMediasUiState((0 until 4).map(::media), false)

        // With no wrapper set, no ad is inserted, even though four medias would otherwise get one
        // before the first group.
        assertEquals(listOf("media", "media", "media", "media"), build(controller))
    }

    @Test
    fun emptyListShowsTheAdAndTheEmptyRow() {
        val controller = DownloadedMediasEpoxyController()
        controller.nativeAdWrapper = NativeAdWrapper(nativeAd)
        controller.uiState = DownloadedMediasUiState(emptyList(), false)

        // With no medias the ad still leads, followed by the empty row.
        assertEquals(listOf("ad", "empty"), build(controller))
    }
}
