/*
 * Checks the menu's entries and the checks that run on start: rating, sharing, feedback mail and
 * link reporting, the remote-config update check, the help dialogs and Home's first-open guide.
 * Update behaviour is driven by the update_app_info entry, which updateInfo sets as a
 * FirebaseRemoteConfig default. Because that instance is process-wide, the @After hook puts the
 * XML defaults back. Storage permissions are granted before each test so that downloads can run.
 * updateDecisionRules uses a local check helper: it builds a fresh MainActivity, then a fresh
 * MenuActivity, and counts update dialogs and toasts before and after each step, so only what that
 * step produced is compared.
 */
package com.video.downloader.snapx.jobs

import android.Manifest
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.datastore.AppDataStore
import app.datastore.isRated
import app.datastore.setInAMissionPlan
import app.datastore.setRated
import app.dialog.UpdateAppDialog
import app.menu.handlers.RatingDialogFragment
import app.ui.download.GuideItemViewModel
import app.ui.download.InputDownloadView
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.AppLauncherTest
import com.video.downloader.snapx.AppLauncherTest.Companion.find
import com.video.downloader.snapx.AppLauncherTest.Companion.home
import com.video.downloader.snapx.AppLauncherTest.Companion.idle
import com.video.downloader.snapx.AppLauncherTest.Companion.openMenu
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.menu.MenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The menu (opened from Home's toolbar) and its entries, the update check and the Home guide. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()
    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun restoreRemoteConfigDefaults() {
        // Undoes updateInfo, so a later test in the same process sees the default update info
        // again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun MainActivity.dataStore(): AppDataStore = home().viewModel.dataStore

    /**
     * Setting defaults is enough here because these tests never fetch remote values that would
     * take precedence.
     */
    private fun updateInfo(json: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("update_app_info" to json))

    /**
     * Filters by type, so rating, error or share dialogs shown along the way are never counted as
     * update dialogs.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<UpdateAppDialog>()

    /**
     * Returns null for a view that is not shown; the update tests use this to tell whether the
     * negative button, and so the cancel choice, is there.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.let { if (it.isShown) it.text.toString() else null }

    @Test
    fun rateThreeStarsOpensFeedbackMail() {
        val menu = startFromLauncher().openMenu()
        menu.findViewById<View>(R.id.rate)!!.performClick()
        idle()
        val rating = menu.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        // Screen coordinates of a view in the rating dialog, as a list so two positions compare
        // with assertEquals.
        fun place(id: Int) = IntArray(2).also { rating.requireView().findViewById<View>(id)!!.getLocationOnScreen(it) }.toList()
        assertEquals("the Lottie star stands in star 5's place", place(R.id.btnStar5), place(R.id.lottieStar))
        // A three-star rating leads to the feedback mail checked below.
        rating.requireView().findViewById<View>(R.id.btnStar3)!!.performClick()
        rating.requireView().findViewById<View>(R.id.btnRate)!!.performClick()
        idle()
        val mail = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(menu.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(rating.isRemoving || !rating.isAdded)
        // The rating is saved in the background (data store on IO).
        waitFor { runBlocking { rating.reviewRepository.isRated() } }
        assertTrue(runBlocking { rating.reviewRepository.isRated() })
    }

    @Test
    fun shareAppFromMenuAndAfterDownload() {
        val main = startFromLauncher()
        val menu = main.openMenu()
        menu.findViewById<View>(R.id.share)!!.performClick()
        val chooser = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT))

        // Rated already: a finished download offers "share app" instead of the rating dialog.
        runBlocking { main.dataStore().setRated(true) }
        val link = "https://www.tiktok.com/@sample/video/7300000000000000001"
        main.submit(link)
        // Fetching is asynchronous; the button appears only once the link has been resolved into a
        // card.
        waitFor { main.window.decorView.find { it.id == R.id.download_video_and_view_ads } != null }
        printScreen("after submit", main)
        // A free user downloads after a (stand-in) rewarded ad.
        main.window.decorView.find { it.id == R.id.download_video_and_view_ads }!!.performClick()
        waitFor { main.home().viewModel.uiState.value.mediaItems?.firstOrNull()?.status == DownloadMediaStatus.DOWNLOADED }
        // Gives the prompt, which follows the finished download, time to be shown.
        idle(500)
        // The latest dialog is taken to be the share-app prompt; the title assertion confirms it.
        val prompt = ShadowDialog.getLatestDialog()
        printScreen("after download", main)
        assertEquals(main.getString(R.string.cw_share_app), prompt.text(R.id.title))
        prompt.findViewById<View>(R.id.positive_button)!!.performClick()
        val chooser2 = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser2.action)
        assertEquals(STORE_LINK, chooser2.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun feedbackMailAndReportCopiesLink() {
        val main = startFromLauncher()
        val menu = main.openMenu()
        menu.findViewById<View>(R.id.feedback)!!.performClick()
        val mail = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(menu.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The subject carries the app version, 0.2.8, which the update tests also use as the
        // current version.
        assertEquals("Feedback Video Downloader ver 0.2.8", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // A link whose fetch fails, so the error dialog with its report button appears.
        val link = "https://www.tiktok.com/@sample/video/7399999999999999999"
        main.submit(link)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog()
        printScreen("fetch error", main)
        assertEquals(main.getString(R.string.cw_report), error.text(R.id.negative_button))
        error.findViewById<View>(R.id.negative_button)!!.performClick()
        // Report copies the failing link to the clipboard under the label "url" and closes the
        // dialog.
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("url", clip.description.label)
        assertEquals(link, clip.getItemAt(0).text)
        assertFalse(error.isShowing)
    }

    @Test
    fun updateCheckOnStartAndFromMenu() {
        // Default remote config (status 0): nothing on start; the menu says "latest version".
        val main = startFromLauncher()
        // The default update info has status 0, which shows no dialog on start.
        assertTrue(updateDialogs().isEmpty())
        val menu = main.openMenu()
        menu.findViewById<View>(R.id.check_update)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(menu.getString(R.string.success_latest_version_message), ShadowToast.getTextOfLatestToast())

        // A recommended update for this version: the dialog on start; "Update" opens url_update.
        updateInfo("""{"max_version_show":"0.2.8","status":1,"title":"New","message":"Get 0.3","url_update":"https://example.com/app"}""")
        val main2 = startFromLauncher()
        waitFor { updateDialogs().isNotEmpty() }
        val dialog = updateDialogs().single()
        assertEquals("New", dialog.text(R.id.title))
        assertEquals("Get 0.3", dialog.text(R.id.message))
        // A "late" negative button means the user may put the update off.
        assertEquals(main2.getString(R.string.cw_late), dialog.text(R.id.negative_button))
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        val open = shadowOf(main2).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://example.com/app", open.dataString)
    }

    /** Status, version compare and premium, on start (MainActivity) and from the menu (MenuActivity). */
    @Test
    fun updateDecisionRules() {
        val main = startFromLauncher()
        val dataStore = main.dataStore()
        // Returns (dialog on start: null / cancelable flag, menu: "dialog:<cancelable>" / "toast" / "none").
        fun check(json: String): Pair<Boolean?, String> {
            updateInfo(json)
            // Counts before each step, so dialogs left from earlier checks are not taken for new
            // ones.
            val before = updateDialogs().size
            Robolectric.buildActivity(MainActivity::class.java).setup()
            settle { updateDialogs().size > before }
            val onStart = updateDialogs().drop(before).singleOrNull()?.let { it.text(R.id.negative_button) != null }
            // Dismissed so it cannot be counted as the menu's dialog or stay on screen over the
            // menu.
            onStart?.let { updateDialogs().last().dismiss() }
            val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
            // Lets the new MenuActivity finish its own start-up work before the toast and dialog
            // counts are taken.
            settle { false }
            val toasts = ShadowToast.shownToastCount()
            val dialogs = updateDialogs().size
            menu.findViewById<View>(R.id.check_update)!!.performClick()
            settle { ShadowToast.shownToastCount() > toasts || updateDialogs().size > dialogs }
            // A new dialog wins over a toast when both appear; "none" means the click produced
            // neither.
            val fromMenu = when {
                updateDialogs().size > dialogs -> "dialog:" + (updateDialogs().last().text(R.id.negative_button) != null)
                ShadowToast.shownToastCount() > toasts -> "toast"
                else -> "none"
            }
            updateDialogs().lastOrNull()?.dismiss()
            return onStart to fromMenu
        }
        // Builds update JSON with status and, when max is non-null, max_version_show; for example
        // info(1, null) gives {"status":1,"title":"T","message":"M"}.
        fun info(status: Int, max: String?) =
            """{${max?.let { "\"max_version_show\":\"$it\"," } ?: ""}"status":$status,"title":"T","message":"M"}"""

        // Status 0 shows nothing on start and only the "latest version" toast from the menu.
        assertEquals(null to "toast", check(info(0, "0.2.8")))
        // Status 1 shows a cancelable dialog in both places when the current version 0.2.8 is at
        // or below max_version_show (0.2.8 or 0.3.0).
        assertEquals(true to "dialog:true", check(info(1, "0.2.8")))
        assertEquals(true to "dialog:true", check(info(1, "0.3.0")))
        // Status 1 with a max below 0.2.8, or with no max at all, shows no dialog; the menu falls
        // back to the toast.
        assertEquals(null to "toast", check(info(1, "0.2.7")))
        assertEquals(null to "toast", check(info(1, null)))
        // Status 2 shows a non-cancelable dialog in both places, whatever the version.
        assertEquals(false to "dialog:false", check(info(2, null)))
        // Status 3 shows nothing anywhere, not even the menu's toast.
        assertEquals(null to "none", check(info(3, null)))
        // Premium: here in a mission plan (the pro flag follows billing's purchases on each start).
        runBlocking { dataStore.setInAMissionPlan(true) }
        // Premium users skip the forced (status 2) dialog but still get the recommended (status 1)
        // one.
        assertEquals(null to "none", check(info(2, null)))
        assertEquals(true to "dialog:true", check(info(1, "0.2.8")))
    }

    @Test
    fun helpDialogsAndGuideWhileOpenCounterAllows() {
        val main = startFromLauncher()
        // First open (counter 1): the guide is in Home's list; scroll to it.
        waitFor { main.home().epoxyController.adapter.copyOfModels.any { it is GuideItemViewModel } }
        val position = main.home().epoxyController.adapter.copyOfModels.indexOfFirst { it is GuideItemViewModel }
        main.home().binding.recyclerView.scrollToPosition(position)
        // Scrolling binds the guide's row, so its view can then be found in the window.
        waitFor { main.window.decorView.find { it.id == R.id.guideView } != null }
        printScreen("home, first open", main)
        assertNotNull(main.window.decorView.find { it.id == R.id.guideView })

        val menu = main.openMenu()
        for ((button, title) in listOf(
            R.id.introduction to R.string.menu_introduction_title,
            R.id.immunity to R.string.menu_immunity_title,
            R.id.faq to R.string.menu_faq_title,
        )) {
            menu.findViewById<View>(button)!!.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(dialog.isShowing)
            // The title is read from AppCompat's own alertTitle view inside the dialog.
            assertEquals(menu.getString(title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            // Closed before the next entry, so the next getLatestDialog is that entry's dialog.
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }

        // Second open: the counter is 2, no guide.
        val main2 = startFromLauncher()
        // Settles for the full time, so the guide would have had its chance to be added before the
        // check.
        settle { false }
        assertFalse(main2.home().epoxyController.adapter.copyOfModels.any { it is GuideItemViewModel })
    }

    /** Lets the app work for up to about 2 s, or until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        for (i in 0 until 15) {
            idle(100)
            if (condition()) break
            Thread.sleep(30)
        }
        idle(300)
    }

    private fun MainActivity.submit(link: String) {
        // The input view is found by type anywhere in the window; its URL field is filled before
        // the paste button is tapped.
        val input = window.decorView.find { it is InputDownloadView }!!
        input.findViewById<EditText>(R.id.download_url)!!.setText(link)
        input.findViewById<View>(R.id.paste_button)!!.performClick()
    }

    private companion object {
        const val STORE_LINK = "https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark"
    }
}
