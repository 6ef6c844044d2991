/*
 * Drives RatingDialogFragment inside a hand-built Hilt host under Robolectric. HostApplication and
 * HostActivity implement GeneratedComponentManager, so Hilt's fragment code finds a component. The
 * activity's Component fills the dialog with a RemoteConfigReader, the test's AppDataStore and an
 * InAppReviewController built on it. Each test opens the dialog, taps a star and Rate, then reads
 * the started intent, the toast and the rated flag.
 */
package app.menu.handlers

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.datastore.AppDataStore
import app.datastore.isRated
import app.datastore.setRated
import app.inappreview.InAppReviewController
import app.remoteconfig.RemoteConfigReader
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The rating dialog's submit rules: no star shows a toast and keeps the dialog, one to four stars
 * save the rating and open a feedback mail, five stars open the store page (review off, or already
 * rated) or try Play's in-app review, which falls back to the store page when Play is absent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RatingSubmitClickListenerTest.HostApplication::class)
class RatingSubmitClickListenerTest {

    /** Application standing in for the app's Hilt application: Hilt's flags read it. */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt reads this entry point's set as a flag value; an empty set leaves that flag unset.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Host activity standing in for the app's Hilt activity: its component fills the dialog. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Assigned by setUp right after the activity is built. Component.inject reads it, so a
         * dialog shown before that assignment would throw UninitializedPropertyAccessException.
         */
        lateinit var dataStore: AppDataStore

        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                // The fragment argument is ignored, and each build returns a new Component whose
                // inject fills the rating dialog.
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = Component()
            }
        }

        /**
         * inject sets the dialog's three injected fields from real objects built on this
         * activity's context and the test's dataStore.
         */
        inner class Component : FragmentComponent, GeneratedComponent, FragmentInjectable {
            override fun inject(ratingDialogFragment: RatingDialogFragment) {
                ratingDialogFragment.remoteConfig = RemoteConfigReader(Gson())
                ratingDialogFragment.reviewRepository = dataStore
                ratingDialogFragment.inAppReviewController = InAppReviewController(applicationContext, dataStore)
            }
        }
    }

    private lateinit var activity: HostActivity
    private lateinit var dataStore: AppDataStore

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        dataStore = AppDataStore(activity.applicationContext)
        activity.dataStore = dataStore
        // Each test starts unrated. The write is awaited, so the value is stored before the dialog
        // reads it.
        runBlocking { dataStore.setRated(false) }
    }

    /**
     * Runs the main looper in 10 ms steps until condition holds or 5 s pass. It does not fail on
     * timeout, so the caller's assertion reports the failure. Tests need it because the rated
     * write can land after the click's looper pass.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Shows the dialog and idles, so its view and binding exist. It then taps the given star,
     * where 0 or any value outside 1..5 taps none, then Rate, and idles again so the click's work
     * runs.
     */
    private fun openDialogAndSubmit(stars: Int): RatingDialogFragment {
        RatingDialogFragment.RatingDialogLauncher.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test when no fragment was added under this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        val binding = dialog.binding
        when (stars) {
            1 -> binding.btnStar1.performClick()
            2 -> binding.btnStar2.performClick()
            3 -> binding.btnStar3.performClick()
            4 -> binding.btnStar4.performClick()
            5 -> binding.btnStar5.performClick()
        }
        binding.btnRate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Remote config reads the review flag from its defaults. true loads the bundled XML, and false
     * empties the private defaults map by reflection.
     */
    private fun setReviewEnabled(enabled: Boolean) {
        val config = FirebaseRemoteConfig.getInstance()
        if (enabled) {
            config.setDefaultsAsync(R.xml.remote_config_defaults)
        } else {
            // No defaults: the flag reads as false.
            (FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
                .get(config) as MutableMap<*, *>).clear()
        }
    }

    /**
     * Pops the next intent the activity started, or null when there is none. Each call consumes
     * one intent.
     */
    private fun nextStartedActivity(): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Blocks on the DataStore read, so assertions and idleUntil can poll it.
     */
    private fun rated() = runBlocking { dataStore.isRated() }

    @Test
    fun noStarShowsTheToastAndKeepsTheDialog() {
        val dialog = openDialogAndSubmit(0)

        assertEquals(activity.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        // A missing star leaves everything as it was: the dialog stays added, nothing is started
        // and the flag stays false.
        assertTrue(dialog.isAdded)
        assertNull(nextStartedActivity())
        assertFalse(rated())
    }

    @Test
    fun oneToFourStarsSaveTheRatingAndOpenAFeedbackMail() {
        val dialog = openDialogAndSubmit(3)

        val intent = nextStartedActivity()!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // Only the action and the bare mailto: scheme are checked here; recipient and subject are
        // not.
        assertEquals("mailto:", intent.dataString)
        // The rated write can land after the intent is recorded, so the test polls before
        // asserting.
        idleUntil { rated() }
        assertTrue(rated())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun fiveStarsWithReviewOffSaveTheRatingAndOpenTheStore() {
        setReviewEnabled(false)
        openDialogAndSubmit(5)

        val intent = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // A market: URI for the app's own package opens the store app directly.
        assertEquals("market://details?id=com.downloader.tiktok.nologo.nowatermark", intent.dataString)
        idleUntil { rated() }
        assertTrue(rated())
    }

    @Test
    fun fiveStarsWhenAlreadyRatedOpenTheStore() {
        setReviewEnabled(true)
        // An earlier rating takes precedence over the enabled flag: the store page opens instead
        // of the in-app flow.
        runBlocking { dataStore.setRated(true) }
        openDialogAndSubmit(5)

        val intent = nextStartedActivity()!!
        assertEquals("market://details?id=com.downloader.tiktok.nologo.nowatermark", intent.dataString)
    }

    @Test
    fun fiveStarsWithReviewOnTryTheInAppReviewThenTheStoreWithoutPlay() {
        setReviewEnabled(true)
        openDialogAndSubmit(5)

        var intent: Intent? = null
        // The store intent only comes after the in-app request fails without Play, so the test
        // polls for it. intent keeps the first non-null value because every nextStartedActivity
        // call consumes one.
        idleUntil { intent = intent ?: nextStartedActivity(); intent != null }
        assertEquals("market://details?id=com.downloader.tiktok.nologo.nowatermark", intent!!.dataString)
        // Without review info the rated flag is left unchanged.
        assertFalse(rated())
    }
}
