/*
 * Runs the invite-friends mission end to end under Robolectric and checks the splash's rule that
 * turns a referral count into a plan. The first test binds a Play install-referrer service that
 * answers with playReferrer, then shares the store link from the mission dialog. It then plays
 * three friend installs: before each launcher start it switches ANDROID_ID and empties the shared
 * data store. Finally it restores the sharer's id and saved preferences, so the next splash reads
 * a count of 3 and unlocks the month plan. The second test builds SplashScreenViewModel by hand
 * from the Hilt component for each case, around a ReferrerService that always returns one fixed
 * response.
 */
package com.video.downloader.snapx.jobs

import com.video.downloader.snapx.AppLauncherTest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.emptyPreferences
import api.ReferrerService
import app.common.lifecycle.AppDispatchers
import app.datastore.AppDataStore
import app.datastore.setInAMissionPlan
import app.di.ApplicationComponentImpl
import app.media.parser.MediaParser
import backend.BackendServer
import com.downloader.tiktok.nologo.nowatermark.R
import com.downloader.tiktok.nologo.nowatermark.databinding.DialogFragmentMissionBinding
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.video.downloader.snapx.AppLauncherTest.Companion.openMenu
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import com.video.downloader.snapx.mission.MissionDialogFragment
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import dagger.hilt.internal.GeneratedComponentManager
import ge.MissionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Invite friends: the menu's mission dialog, its share button, and the plan the count unlocks at splash. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsMissionTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()
    /**
     * The trailing slash means every path passed to http() is written without a leading slash, as
     * in "referrer?referrer=...".
     */
    private val base = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/"


    @Test
    fun threeFriendsInstallingFromTheSharedLinkShowInTheMissionAndUnlockAMonthOfPro() {
        // Registered before the first start so the install-referrer client has a service to bind
        // when the splash asks; at this point it still answers the organic default.
        playInstallReferrerService() // the user installed from the store itself (an organic install)
        val main = startFromLauncher()
        assertEquals(main.getString(R.string.app_name), homeToolbar(main).title)
        val resolver = main.contentResolver
        // The sharer's device id: both the shared link's referrer parameter and the backend count
        // query are keyed by it.
        val me = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)

        // Menu -> mission: no friend yet; its Share sends the store link with this device as referrer.
        val (menu, b) = openMission(main)
        // Share starts a chooser rather than the send itself; the real SEND intent is the
        // chooser's EXTRA_INTENT, and nextStartedActivity takes it off the shadow's queue.
        b.share.performClick()
        val chooser = shadowOf(menu).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val link = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        println("shared: $link")
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The link must be this package's store page with more query after "&", which is where the
        // referrer parameter sits.
        assertTrue(link, link.startsWith("https://play.google.com/store/apps/details?id=${main.packageName}&"))
        assertEquals(me, Uri.parse(link).getQueryParameter("referrer"))
        val store = dataStore()
        // The shared flag is written asynchronously after the click, so the test waits for it
        // before asserting.
        waitFor { runBlocking { store.dataStore.data.first()[AppDataStore.alreadySharedAppInMissionKey] } == true }
        assertEquals(true, runBlocking { store.dataStore.data.first()[AppDataStore.alreadySharedAppInMissionKey] })

        // Three friends install from it: Play's install-referrer service hands each new install the
        // link's referrer, and the friend's splash registers it (each a device of its own, fresh data).
        playReferrer = Uri.parse(link).getQueryParameter("referrer")!!
        // Snapshot of the sharer's preferences, taken before the loop wipes the store; it is
        // written back before the sharer's restart.
        val mine = runBlocking { store.dataStore.data.first() }
        for (i in 1..3) {
            // Each friend gets its own ANDROID_ID and empty preferences, so every start looks like
            // a fresh install on a new device.
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "friend$i")
            runBlocking { store.dataStore.updateData { emptyPreferences() } }
            startFromLauncher()
            // After friend i's splash the backend must report exactly i referrals (1, then 2, then
            // 3), so each registration counts once and none are lost.
            val count = http("GET", "referrer?referrer=$me&code=07320", null)
            assertTrue(count, count.contains("\"number_referrer\":$i"))
        }

        // The sharer's device again (its id and data); its app restarts from the launcher: the splash turns 3 referrals into the month plan.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, me)
        // Restoring the whole preferences snapshot brings back the shared flag and any other state
        // the sharer's earlier start saved.
        runBlocking { store.dataStore.updateData { mine } }
        val again = startFromLauncher()
        // The title changes to the pro name only after the splash has fetched the count and
        // applied the plan, which happens asynchronously.
        waitFor { homeToolbar(again).title == again.getString(R.string.app_name_pro) }
        printScreen("Main / Home after 3 invites", again)
        assertEquals(again.getString(R.string.app_name_pro), homeToolbar(again).title)
        val answer = http("GET", "referrer?referrer=$me&code=07320", null)
        println("backend: $answer")
        // The backend itself must now hold the month plan for the sharer, not just the app's local
        // flag.
        assertTrue(answer, answer.contains("\"number_referrer\":3") && answer.contains("\"vip\":\"month\""))
        // Waits for step3 to be selected because the dialog fills in its progress after it is
        // shown.
        val (_, done) = openMission(again) { it.step3.isSelected }
        assertEquals(listOf(true, true, true, false, false), listOf(done.step1, done.step2, done.step3, done.step4, done.step5).map { it.isSelected })
        assertEquals(listOf(true, true, false, false), listOf(done.stepLine1, done.stepLine2, done.stepLine3, done.stepLine4).map { it.isSelected })
    }

    /** Home's toolbar navigation -> Menu -> mission; waits until [shown] holds for the dialog's views. */
    private fun openMission(main: MainActivity, shown: (DialogFragmentMissionBinding) -> Boolean = { true }): Pair<MenuActivity, DialogFragmentMissionBinding> {
        // openMenu goes through Home's toolbar navigation; the mission entry is then clicked on
        // the MenuActivity it returns.
        val menu = main.openMenu()
        menu.findViewById<android.view.View>(R.id.mission)!!.performClick()
        // Looked up again on every call because the dialog fragment is added some time after the
        // click; the cast keeps null while it is missing.
        fun dialog() = menu.supportFragmentManager.fragments.firstOrNull { it is MissionDialogFragment } as MissionDialogFragment?
        waitFor { dialog()?.binding?.let(shown) == true }
        return menu to dialog()!!.binding
    }

    /** What Play's install-referrer service tells an install about where it came from. */
    private var playReferrer = "utm_source=google-play&utm_medium=organic"

    /** Play's install-referrer service (the one the install-referrer client binds), answering [playReferrer]. */
    private fun playInstallReferrerService() {
        val app = RuntimeEnvironment.getApplication()
        // The Play store package and the service class that the install-referrer client binds to.
        val play = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The package must be known to the package manager before the client will try to bind its
        // service.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = play.packageName; versionCode = 80837300 })
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(play)
        // The service and an intent filter for the bind action must both be present, or the bind
        // intent does not resolve.
        shadowOf(app.packageManager).addServiceIfNotPresent(play)
        shadowOf(app.packageManager).addIntentFilterForService(play, IntentFilter(bind.action))
        // Every request is answered with a Bundle whose install_referrer is playReferrer as read
        // at call time.
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", playReferrer) }
        }
        // Makes bindService with this intent connect straight to the stub above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, service)
    }

    @Test
    fun referralCountChoosesThePlanAndTheDaysKeepIt() {
        startFromLauncher()
        // Reaches the Hilt application component so the test can hand the view model the app's own
        // singletons.
        val c = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentImpl
        val store = c.appConfig.get()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The extra minute puts each start just past the whole days: daysAgo(7) is 7 days and 1
        // minute ago.
        fun daysAgo(days: Int) = format.format(Date(System.currentTimeMillis() - days * 86_400_000L - 60_000L))
        // count, plan held, days since it started -> plan asked for, still in the plan
        val cases = listOf(
            Triple(ReferrerResponse(0, null, null), null, false),
            Triple(ReferrerResponse(1, null, daysAgo(0)), "week", true),
            Triple(ReferrerResponse(2, "week", daysAgo(7)), null, true),
            Triple(ReferrerResponse(2, "week", daysAgo(8)), null, false),
            Triple(ReferrerResponse(3, "week", daysAgo(0)), "month", true),
            Triple(ReferrerResponse(4, "month", daysAgo(30)), null, true),
            Triple(ReferrerResponse(4, "month", daysAgo(31)), null, false),
            Triple(ReferrerResponse(5, "month", daysAgo(0)), "lifetime", true),
            Triple(ReferrerResponse(9, "lifetime", daysAgo(900)), null, true),
        )
        for ((answer, plan, inPlan) in cases) {
            // Cleared before every case so isUnlocked reflects only what this case's splash
            // decided.
            runBlocking { store.setInAMissionPlan(false) }
            // A new Referrers per case, so plans starts empty and records only this case's
            // activeVip calls.
            val service = Referrers(answer)
            val vm = SplashScreenViewModel(
                MissionRepository(service, AppDispatchers()), c.openAppAdsController.get(), store, c.jsonStorage.get(),
                MediaParser(RuntimeEnvironment.getApplication(), store, c.database.get().mediaDao()), c.nativeAdsRepository.get(),
                c.interstitialAdsRepository.get(), c.homeNativeAdsController.get(), c.analyticsTracker.get()
            )
            // The referrer id is irrelevant here because Referrers gives the same answer for any
            // id.
            vm.handleReferrer("me")
            waitFor { vm.isDoneState.value }
            // listOfNotNull turns "no plan" into an empty list, so the case also fails if
            // activeVip is called when it should not be.
            assertEquals("$answer", listOfNotNull(plan), service.plans)
            assertEquals("$answer", inPlan, store.isUnlocked())
        }
    }

    /**
     * Answers getReferrer, registerReferrer and activeVip with the same fixed response; activeVip
     * also records the plan it was asked for.
     */
    private class Referrers(val answer: ReferrerResponse) : ReferrerService {
        val plans = mutableListOf<String>()
        override suspend fun getReferrer(referrer: String, code: String) = answer
        override suspend fun registerReferrer(
            referrer: String?, deviceId: String, packageName: String, model: String, osVersion: String, appVersion: String, code: String
        ): Response<ReferrerResponse> = Response.success(answer)
        override suspend fun activeVip(id: String, plan: String, code: String) = answer.also { plans += plan }
    }

    private fun homeToolbar(main: MainActivity) = main.findViewById<Toolbar>(R.id.toolbar)!!

    /**
     * The same store the second test gets from appConfig, reached through the Hilt component.
     */
    private fun dataStore() =
        ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentImpl).appConfig.get()

    /**
     * Sends a request to the local backend and returns the body as text; with a non-null form it
     * writes the body URL-encoded.
     */
    private fun http(method: String, path: String, form: String?): String {
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        if (form != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { it.write(form.toByteArray()) }
        }
        // A response other than 200 fails here, before the body is read.
        assertEquals(200, conn.responseCode)
        return conn.inputStream.bufferedReader().use { it.readText() }.also { conn.disconnect() }
    }
}
