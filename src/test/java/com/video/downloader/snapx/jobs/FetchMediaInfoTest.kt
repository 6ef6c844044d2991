/*
 * Runs Home's link handling end to end under Robolectric. A link either goes into the link field
 * followed by a press of the paste button, or is put on the clipboard while the activity is paused
 * and resumed. The checks read the texts of every view shown in the window or in a dialog. The
 * shown() walk skips hidden subtrees, so texts() and views() report only what is on screen. One
 * test seeds a Room row to show a known link's stored card; the last test calls MediaParser
 * directly, with no activity.
 */
package com.video.downloader.snapx.jobs

import com.video.downloader.snapx.AppLauncherTest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di.ApplicationComponentImpl
import app.media.MediaParser
import app.ui.download.MediaInfoItemView
import backend.BackendServer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.SnaptikApplication
import com.video.downloader.snapx.data.remote.response.TwitterMediaDataResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterPlayItemResponse
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowDialog

/** Fetching a post's media info, through the Home link field and from a copied link, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FetchMediaInfoTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()

    @Test
    fun pastedLinksShowTheirCardsOrErrors() {
        val main = startFromLauncher()
        // Every stub card's thumbnail points at photo.jpg on the stub server, so base plus
        // "photo.jpg" is the expected icon URL.
        val base = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/media/"
        // Each catalogue post: its card shows thumbnail, title, author and quality rows, then
        // "Download another video" clears it.
        for ((link, expected) in listOf(
            "https://www.tiktok.com/@sample/video/7300000000000000001" to listOf("Sample TikTok video", "@sample"),
            "https://www.instagram.com/p/C0SAMPLEPHO/" to listOf("Sample Instagram photo"),
            "https://www.facebook.com/watch/?v=1000000000000001" to listOf("Sample Facebook video", "sd", "120p"),
            "https://twitter.com/sample/status/1700000000000000001" to listOf("Sample tweet video", "160x120"),
        )) {
            // Each pass waits for its card's texts, then clears it and waits until no card
            // remains, so a leftover card cannot satisfy the next link's check.
            paste(main, link)
            waitFor { texts(main).containsAll(expected) }
            printScreen(link, main)
            assertTrue("$link: ${texts(main)}", texts(main).containsAll(expected))
            // single() also asserts exactly one card is shown.
            assertEquals(base + "photo.jpg", views<MediaInfoItemView>(main).single().mediaIconUrl)
            click(main, R.id.download_other_video_button)
            waitFor { views<MediaInfoItemView>(main).isEmpty() }
        }

        // A link of no supported platform.
        paste(main, "https://example.com/watch/1")
        // An unsupported link shows an error text in the window, not a dialog.
        val unsupported = main.getString(R.string.error_unsupport_link_message)
        waitFor { unsupported in texts(main) }
        assertTrue(texts(main).toString(), unsupported in texts(main))

        // A TikTok link the backend doesn't know: Retry / Report dialog; Retry asks again.
        paste(main, "https://www.tiktok.com/@sample/video/7399999999999999999")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Both lists are sorted, so the check does not depend on the dialog's layout order.
        assertEquals(listOf(main.getString(R.string.error_get_video_information_message),
            main.getString(R.string.popup_cannot_get_video_info_des, main.getString(R.string.contact_email)),
            main.getString(R.string.cw_retry), main.getString(R.string.cw_report)).sorted(), texts(dialog).sorted())
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        // Retry dismisses this dialog; a new dialog instance appearing shows the request was made
        // again.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
        // It is dismissed so it does not cover the history step.
        ShadowDialog.getLatestDialog().dismiss()

        // A link already in the history: its downloaded card, no request (the backend doesn't know it).
        val known = "https://www.tiktok.com/@sample/video/7311111111111111111"
        val app = RuntimeEnvironment.getApplication() as SnaptikApplication
        val dao = (app.generatedComponent() as ApplicationComponentImpl).database.get().mediaDao()
        runBlocking {
            dao.insert(Media(known, "Saved TikTok video", "saved", base + "photo.jpg", null, MediaSource.TIKTOK,
                base + "video.mp4", listOf("/sdcard/Movies/saved.mp4"), null, null, null, 1L))
        }
        paste(main, known)
        waitFor { "Saved TikTok video" in texts(main) }
        printScreen("history", main)
        assertTrue(texts(main).toString(), "Saved TikTok video" in texts(main))
    }

    @Test
    fun copiedLinkIsFetchedWhenTheAppComesBack() {
        val main = startFromLauncher()
        // Moving to Downloads puts the pager on page 1; the later check for page 0 shows the
        // copied link brought Home back.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_dashboard
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        waitFor { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        // Another app copies a link; the user comes back to the app.
        val copied = "https://twitter.com/sample/status/1700000000000000001"
        // As Robolectric's ActivityController pauses and resumes an activity (startFromLauncher keeps no controller).
        val looper = shadowOf(Looper.getMainLooper())
        // Activity.performPause is a hidden framework method, reached by reflection. runPaused
        // holds the main looper while it runs, so posted work waits until the pause is complete.
        looper.runPaused { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performPause") }
        (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", copied))
        // The boolean and String arguments match performResume's hidden signature; the resume is
        // what sends the app to fetch the copied link.
        looper.runPaused {
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performResume",
                ClassParameter.from(Boolean::class.java, true), ClassParameter.from(String::class.java, "resume"))
        }

        waitFor { "Sample tweet video" in texts(main) }
        printScreen("copied link", main)
        assertEquals(0, pager.currentItem)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Sample tweet video", "160x120")))
    }

    @Test
    fun twitterQualitiesSortWidestFirstWithAnUnreadableNameLast() {
        // "gif" has no width-by-height form, so it is the unreadable name.
        val playlists = listOf("640x360", "gif", "1280x720").map { TwitterPlayItemResponse(it, "https://video.example/$it.mp4") }
        val media = MediaParser().parseMedia(Pair("https://twitter.com/sample/status/1",
            TwitterMediaResponse(200, TwitterMediaDataResponse("sample", "tweet", null, null, playlists), null)))
        // Widths 1280 and 640 sort descending, and the name with no width goes last.
        assertEquals(listOf("1280x720", "640x360", "gif"), media.videoQualityItems!!.map { it.name })
    }

    private fun paste(main: MainActivity, link: String) {
        // The field is filled, then the button is pressed just as a user would press it.
        main.findViewById<EditText>(R.id.download_url)!!.setText(link)
        click(main, R.id.paste_button)
    }

    private fun click(main: MainActivity, id: Int) {
        main.findViewById<View>(id)!!.performClick()
    }

    /** The views shown under root, depth first. */
    private fun shown(root: View): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is hidden or detached, so a hidden
            // subtree is skipped whole.
            if (!v.isShown) return
            found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * The reified T lets filterIsInstance use the type argument at run time.
     */
    private inline fun <reified T : View> views(main: MainActivity) = shown(main.window.decorView).filterIsInstance<T>()

    /**
     * Null and blank texts are dropped, so empty labels never enter the compared lists.
     */
    private fun texts(root: View) = shown(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }

    private fun texts(main: MainActivity) = texts(main.window.decorView)

    private fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)
}
