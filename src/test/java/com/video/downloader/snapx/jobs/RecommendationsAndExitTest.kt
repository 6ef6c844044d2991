/*
 * Drives the launched app under Robolectric through Home's recommendation carousels, the
 * recommendation list screen, the video preview sheet and the exit dialog, checking the intent, UI
 * state or fragment that each tap produces. Every test begins with startFromLauncher, and the
 * helpers find rows by their visible text and scroll Home's RecyclerView until a row is bound.
 * Fragments are awaited with waitFor. Robolectric records the activities a tap starts instead of
 * launching them, so each test reads the next started intent from the current activity's shadow
 * and builds the target activity from it by hand.
 */
package com.video.downloader.snapx.jobs

import com.video.downloader.snapx.AppLauncherTest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ExitAppDialogFragment
import app.menu.handlers.RatingDialogFragment
import app.recommendation.video.RecommendationVideoPlayerBottomSheetFragment
import backend.BackendServer
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.video.downloader.snapx.AppLauncherTest.Companion.find
import com.video.downloader.snapx.AppLauncherTest.Companion.home
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.exit.ExitActivity
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Recommended apps, the recommended video sheet, the exit dialog and ExitActivity. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsAndExitTest {
    /**
     * JUnit applies AppLauncherTest.BackendRule around every test, and the video test expects a
     * server answering at BackendServer.DEFAULT_PORT while it runs.
     */
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()

    /**
     * Returns the TextView whose text equals the given string exactly, matched through
     * AppLauncherTest's find. It is null while no bound view shows that text, which is why callers
     * scroll or wait before asserting.
     */
    private fun find(v: View, text: String) = v.find { it is TextView && it.text.toString() == text } as TextView?

    private fun texts(v: View): List<String> = when {
        // Hidden subtrees contribute nothing, because isShown is false when the view or any
        // ancestor is not visible, so only on-screen text is listed.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        // Children are visited in index order, so a group holding a title then a button gives
        // [title, button].
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row (item view) holding a text, as a user taps it. */
    private fun itemOf(v: View): View {
        // Precondition: v must sit inside a RecyclerView, otherwise the walk reaches a parent that
        // is not a View and the cast throws.
        var row = v
        // Climbs until the direct child of the RecyclerView, because the row's click handling is
        // on the item view rather than on the inner TextView.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Scrolls Home's list to its end, where the recommendation carousels are. */
    private fun scrollHomeToEnd(main: MainActivity, until: () -> Boolean) {
        // The list is looked up inside the Home fragment's view, so Home must already be created
        // and attached.
        val list = main.home().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Every poll scrolls again to the last position counted at that moment, so rows added
        // while waiting are still reached before until() is checked.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); until() }
    }

    @Test
    fun recommendedAppOpensItsLinkAndViewMoreListsTheApps() {
        val main = startFromLauncher()
        // Home's RecyclerView holds the carousels, and the same reference is searched after each
        // scroll.
        val home = main.home().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val header = main.getString(R.string.recommended_apps)
        // Waiting ends once the recommended apps header is bound, which is also when its carousel
        // rows can be found.
        scrollHomeToEnd(main) { find(home, header) != null }
        printScreen("Home (end)", main)
        val app = find(home, "Video Downloader")
        assertNotNull("no recommended app on Home", app)
        // Tapping the row rather than the text fires the adapter's click, which must start an
        // ACTION_VIEW intent on the app's store URL.
        itemOf(app!!).performClick()
        // nextStartedActivity pops the oldest recorded intent, so each read consumes one and the
        // View more intent below is the next one.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark", open.dataString)

        (find(home, header)!!.parent as View).findViewById<View>(R.id.view_more)!!.performClick()
        // View more was looked up inside the header's parent, so it belongs to the apps carousel
        // and not to the videos one.
        val more = shadowOf(main).nextStartedActivity
        assertEquals(RecommendationActivity::class.java.name, more.component?.className)
        // setup runs the lifecycle up to resume on a RecommendationActivity built with the
        // recorded intent and its extras.
        val reco = Robolectric.buildActivity(RecommendationActivity::class.java, more).setup().get()
        waitFor { find(reco.findViewById(R.id.fragment_container_view)!!, "Video Downloader") != null }
        printScreen("RecommendationActivity", reco)
        // The same screen class lists both apps and videos, and its toolbar title shows which list
        // the intent asked for.
        assertEquals(main.getString(R.string.recommended_apps), reco.findViewById<Toolbar>(R.id.toolbar)!!.title)
        itemOf(find(reco.findViewById(R.id.fragment_container_view)!!, "Video Downloader")!!).performClick()
        // A row in the full list must open the same link as Home's carousel row did.
        assertEquals(open.dataString, shadowOf(reco).nextStartedActivity?.dataString)
    }

    /** The preview sheet a tap opened in [fm], once its player is set up. */
    private fun sheetIn(fm: FragmentManager): RecommendationVideoPlayerBottomSheetFragment {
        // Waits for the sheet to be added. single() then requires exactly one sheet, so a second
        // tap before dismissal fails here.
        waitFor { fm.fragments.any { it is RecommendationVideoPlayerBottomSheetFragment } }
        return fm.fragments.filterIsInstance<RecommendationVideoPlayerBottomSheetFragment>().single()
    }

    /**
     * Gives the current media item's URI as text, or the word null when there is no item, which
     * never equals a video link.
     */
    private fun playing(sheet: RecommendationVideoPlayerBottomSheetFragment) =
        sheet.requireView().findViewById<PlayerView>(R.id.video_view)!!.player!!.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun recommendedVideoPlaysInTheSheetAndItsDownloadFetchesThePost() {
        val main = startFromLauncher()
        // Home asks the stand-in (R.string.report_country_endpoint) for the device's country.
        val json = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/report_country.php?country=US").readText()
        // The test parses the same list Home receives, so it compares against served data, and
        // served.first() is the video it follows throughout.
        val served: List<RecommendationVideo> = Gson().fromJson(json, object : TypeToken<List<RecommendationVideo>>() {}.type)
        val fragment = main.home()
        val home = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val video = served.first()
        scrollHomeToEnd(main) { find(home, video.name!!) != null }
        printScreen("Home (end)", main)
        // Home's state must hold the served names in the order they were served.
        assertEquals(served.map { it.name }, fragment.viewModel.uiState.value.recommendationVideos?.map { it.name })
        // cardShows scrolls back to the top and waits for the media card's view to be visible.
        // fetched is true once Home has an item for the followed video's url with media filled in.
        fun cardShows() = waitFor { home.scrollToPosition(0); home.findViewById<View>(R.id.download_video_and_view_ads)?.isShown == true }
        fun fetched() = fragment.viewModel.uiState.value.mediaItems.orEmpty().any { it.urlInfo.url == video.url && it.media != null }

        // View more on the videos row lists the videos; a tap plays one, its Download brings the link to Home.
        (find(home, main.getString(R.string.recommended_videos))!!.parent as View).findViewById<View>(R.id.view_more)!!.performClick()
        val more = shadowOf(main).nextStartedActivity
        // Pausing and stopping main before the list opens lets Home go through restart and resume
        // later, as it does when the user comes back from another activity.
        AppLauncherTest.mainController.pause().stop()
        val recoController = Robolectric.buildActivity(RecommendationActivity::class.java, more).setup()
        val reco = recoController.get()
        assertEquals(main.getString(R.string.recommended_videos), reco.findViewById<Toolbar>(R.id.toolbar)!!.title)
        val list = reco.findViewById<View>(R.id.fragment_container_view)!!
        waitFor { find(list, video.name!!) != null }
        printScreen("Recommended videos", reco)
        itemOf(find(list, video.name!!)!!).performClick()
        // The sheet lives in the child FragmentManager of the list screen's only fragment, so that
        // fragment must be the single one.
        val listSheet = sheetIn(reco.supportFragmentManager.fragments.single().childFragmentManager)
        assertEquals(video.videoLink, playing(listSheet))
        // The sheet's Download finishes the list screen. The test then destroys the list and
        // restarts main, where the link must already have been fetched.
        listSheet.requireView().findViewById<View>(R.id.download_button)!!.performClick()
        waitFor { reco.isFinishing }
        recoController.pause().stop().destroy()
        AppLauncherTest.mainController.restart().resume()
        cardShows()
        printScreen("Home after the list's Download", main)
        assertTrue(fetched())

        // Home's own row: with the card cleared, its sheet's Download fetches the link again.
        home.findViewById<View>(R.id.download_other_video_button)!!.performClick()
        // Clearing the card drops the fetched item. fetched() must turn false first, or the later
        // assertTrue would pass on the old item.
        waitFor { !fetched() }
        assertFalse(fetched())
        scrollHomeToEnd(main) { find(home, video.name!!) != null }
        itemOf(find(home, video.name!!)!!).performClick()
        // Home's own sheet is added to the Home fragment's child manager, not to the activity's
        // manager.
        val sheet = sheetIn(fragment.childFragmentManager)
        assertEquals(video.videoLink, playing(sheet))
        sheet.requireView().findViewById<View>(R.id.download_button)!!.performClick()
        cardShows()
        assertTrue(fetched())
        sheet.dismiss() // its onStop releases the player
        // Waits for the dismiss transaction to complete, so the sheet is gone before the test
        // ends.
        waitFor { !sheet.isAdded }
    }

    @Test
    fun backShowsTheExitDialogAndExitActivityFinishes() {
        val main = startFromLauncher()
        // Each back press must add a fresh ExitAppDialogFragment. single() fails if an earlier one
        // is still attached, which is why each branch waits for the dialog to go.
        fun backToDialog(): ExitAppDialogFragment {
            main.onBackPressed()
            waitFor { main.supportFragmentManager.fragments.any { it is ExitAppDialogFragment } }
            return main.supportFragmentManager.fragments.filterIsInstance<ExitAppDialogFragment>().single()
        }
        var dialog = backToDialog()
        // The native ad can appear after the dialog does, so the test waits for its view before
        // asserting.
        waitFor { dialog.binding.nativeAdView.isShown }
        println("=== exit dialog: " + texts(dialog.requireView()))
        assertTrue("no native ad", dialog.binding.nativeAdView.isShown)
        // Close only dismisses: the dialog is removed and main keeps running.
        dialog.binding.close.performClick()
        waitFor { main.supportFragmentManager.fragments.none { it is ExitAppDialogFragment } }
        assertFalse(main.isFinishing)

        dialog = backToDialog()
        // The positive button swaps the exit dialog for the rating dialog.
        dialog.binding.positiveButton.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is RatingDialogFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is RatingDialogFragment })
        assertTrue(main.supportFragmentManager.fragments.none { it is ExitAppDialogFragment })

        // Exit opens the thank-you screen, whose slide ends the task.
        dialog = backToDialog()
        dialog.binding.negativeButton.performClick()
        waitFor { main.isFinishing }
        // The exit button finishes main and records an ExitActivity intent, and the test builds
        // that activity from it by hand.
        val thanks = shadowOf(main).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, thanks?.component?.className)
        val exit = Robolectric.buildActivity(ExitActivity::class.java, thanks).setup().get()
        val thankYou = exit.findViewById<TextView>(R.id.thank_you)!!
        printScreen("ExitActivity", exit)
        assertEquals("Thank you!", thankYou.text.toString())
        // Waiting for exit to finish lets the slide run, and a translationY above zero afterwards
        // shows that the text moved down.
        waitFor { exit.isFinishing }
        assertTrue("the slide ended the task", exit.isFinishing && main.isFinishing)
        assertTrue(thankYou.translationY > 0)
    }
}
