/*
 * Robolectric tests that start MainActivity from the launcher and drive Home's real views to check
 * buying Pro, the free download quota with its rewarded ad, and when interstitial, rewarded,
 * native and app-open ads appear. The helpers reach the app's DataStore through Home's view model,
 * find views by id in Home's binding tree, and pair each tap with waitFor or idle because the
 * results arrive asynchronously. Tests change state by writing DataStore keys directly and then
 * waiting for the UI to follow. Quota and ad counts are read from FirebaseRemoteConfig at run
 * time, so the assertions depend on those values rather than on fixed numbers.
 */
package com.video.downloader.snapx.jobs

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.InterstitialAdsRepository
import app.ads.NativeAdsRepository
import app.datastore.AppDataStore
import app.dialog.DownloadOrUpgradeDialogFragment
import app.iap.coroutines.IapDialogFragment
import app.view.IapPackageItemView
import com.android.billingclient.api.BillingClient
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.gms.ads.AdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.AppLauncherTest
import com.video.downloader.snapx.AppLauncherTest.Companion.find
import com.video.downloader.snapx.AppLauncherTest.Companion.home
import com.video.downloader.snapx.AppLauncherTest.Companion.idle
import com.video.downloader.snapx.AppLauncherTest.Companion.openMenu
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.ads.SnaptikNativeAdView
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Buy Pro, the free quota with its rewarded ad, and the ad gating, run from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ProAndAdsTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()

    /**
     * Resolved through main.home() on each call, so Home must already be attached when this runs.
     */
    private fun store(main: MainActivity) = main.home().viewModel.dataStore

    /**
     * Blocks until the preferences flow emits once and returns that snapshot, so a later edit is
     * only seen by calling this again, which is why tests poll it inside waitFor.
     */
    private fun prefs(main: MainActivity) = runBlocking { store(main).getDataStore().data.first() }

    /**
     * find returns null when no view matches, so this is true as soon as any SnaptikNativeAdView
     * sits anywhere under Home's root.
     */
    private fun nativeAdOnHome(main: MainActivity) = main.home().binding.root.find { it is SnaptikNativeAdView } != null

    /** Home toolbar's buy_pro -> the purchase dialog listing the packages. */
    private fun openBuyPro(main: MainActivity): IapDialogFragment {
        val home = main.home()
        // performIdentifierAction returns false when no item handles the id, so the assertion
        // fails on a missing or unhandled buy_pro item.
        assertTrue(home.binding.toolbar.menu.performIdentifierAction(R.id.buy_pro, 0))
        // as? and ?. turn a missing fragment or a null binding into 0, so the wait ends only once
        // the dialog exists and has laid out at least one package row.
        waitFor { (home.childFragmentManager.findFragmentByTag("IapDialogFragment") as? IapDialogFragment)?.binding?.packagesView?.childCount ?: 0 > 0 }
        // The hard cast is only reached after the wait above, so the fragment is known to be
        // present.
        return home.childFragmentManager.findFragmentByTag("IapDialogFragment") as IapDialogFragment
    }

    /** Types the link into Home's field, taps its button and waits for the view with id [until]. */
    private fun submit(main: MainActivity, link: String, until: Int) {
        val root = main.home().binding.root
        // Right after start or recreation the field may not be in the tree yet, so the lookup is
        // waited for before it is used.
        waitFor { root.find { it.id == R.id.download_url } != null }
        (root.find { it.id == R.id.download_url } as EditText).setText(link)
        root.find { it.id == R.id.paste_button }!!.performClick()
        // until names the view that marks the fetch result: download_video_and_view_ads,
        // upgrade_pro or download_button on a ready card, or close on an error row.
        waitFor { root.find { it.id == until } != null }
    }

    /** Fetches a link, then taps the free user's download button on the Home card. */
    private fun fetchAndTapDownload(main: MainActivity) {
        val root = main.home().binding.root
        // For a free user this link yields a card with download_video_and_view_ads, the id this
        // helper then clicks.
        submit(main, "https://www.tiktok.com/@user/video/7300000000000000001", R.id.download_video_and_view_ads)
        printScreen("Home / fetched", main)
        root.find { it.id == R.id.download_video_and_view_ads }!!.performClick()
    }

    @Test
    fun buyProUnpaidStaysFreeThenTestPurchaseTurnsPro() {
        val main = startFromLauncher()
        val home = main.home()
        // Waiting for the native ad ensures the free state is fully shown before the buy_pro menu
        // item is checked.
        waitFor { nativeAdOnHome(main) }
        assertTrue(home.binding.toolbar.menu.findItem(R.id.buy_pro).isVisible)

        // The other Buy Pro entries: the ready card's upgrade, the quality's download-or-upgrade
        // dialog, the menu's payment entry.
        fun iapShown(fm: FragmentManager) = fm.findFragmentByTag("IapDialogFragment").also { (it as? DialogFragment)?.dismissNow() } != null
        val root = home.binding.root
        submit(main, "https://www.tiktok.com/@user/video/7300000000000000001", R.id.upgrade_pro)
        root.find { it.id == R.id.upgrade_pro }!!.performClick()
        idle()
        // iapShown also dismisses the dialog, so the next entry point starts with no fragment
        // under that tag and cannot pass on a leftover one.
        assertTrue("card", iapShown(home.childFragmentManager))
        // Returns Home to the link field so that a second link can be submitted.
        root.find { it.id == R.id.download_other_video_button }!!.performClick()
        submit(main, "https://www.facebook.com/sample/videos/1000000000000001", R.id.download_button)
        root.find { it.id == R.id.download_button }!!.performClick()
        idle()
        // single() fails if the click opened no choice dialog or more than one.
        val choice = home.childFragmentManager.fragments.filterIsInstance<DownloadOrUpgradeDialogFragment>().single()
        choice.requireView().findViewById<View>(R.id.upgrade_pro)!!.performClick()
        idle()
        assertTrue("download-or-upgrade", iapShown(home.childFragmentManager))
        // The menu screen has its own supportFragmentManager, so the purchase dialog it opens is
        // looked up there rather than in Home's manager.
        val menu = main.openMenu()
        menu.findViewById<View>(R.id.payment)!!.performClick()
        idle()
        assertTrue("menu", iapShown(menu.supportFragmentManager))

        val dialog = openBuyPro(main)
        val packages = dialog.binding!!.packagesView
        // Order matters: the first row, clicked below, must be sub_weekly.
        assertEquals(listOf("sub_weekly", "lifetime"), dialog.viewModel.value.packages.value.map { it.id })
        assertEquals(2, packages.childCount)
        // Each package shows its name and its prices (remote config's iap_packages).
        val shownPackages = (0 until packages.childCount).map { (packages.getChildAt(it) as IapPackageItemView).binding }
            .map { listOf(it.packageTitle, it.originalPrice, it.discountPrice).joinToString(" ") { v -> v.text } }
        // Each row joins title, original price and discount price with spaces, for example
        // "Weekly" + "$4.99" + "$2.99".
        assertEquals(listOf("Weekly \$4.99 \$2.99", "Lifetime \$39.99 \$19.99"), shownPackages)
        packages.getChildAt(0).performClick() // the user picks the weekly package
        assertEquals(0, packages.selectedPosition)

        // The billing stand-in answers unpaid: the app stays free.
        dialog.binding!!.buyPro.performClick()
        idle(1000)
        assertEquals(emptyList<Any>(), dialog.viewModel.value.iapRepository.purchases.value)
        // assertEquals with false, not assertFalse, so the key must be stored as false; an absent
        // key would read as null and fail.
        assertEquals(false, prefs(main)[AppDataStore.isPurchasedKey])
        assertEquals(main.getString(R.string.app_name), home.binding.toolbar.title)

        // The test's own hook: the next flow for the weekly package is paid.
        BillingClient.purchaseNextFlowForTest("sub_weekly")
        dialog.binding!!.buyPro.performClick()
        // True only when exactly one purchase exists and it is acknowledged; none, two, or an
        // unacknowledged one give false.
        val acknowledged = { dialog.viewModel.value.iapRepository.purchases.value?.singleOrNull()?.isAcknowledged == true }
        // The title, the absence of the native ad and the acknowledgement must all hold together
        // for a wait to finish.
        repeat(3) { waitFor { home.binding.toolbar.title == main.getString(R.string.app_name_pro) && !nativeAdOnHome(main) && acknowledged() } }
        printScreen("Home / Pro", main)
        assertEquals(true, prefs(main)[AppDataStore.isPurchasedKey])
        assertTrue(acknowledged())
        assertEquals(main.getString(R.string.app_name_pro), home.binding.toolbar.title)
        assertFalse(home.binding.toolbar.menu.findItem(R.id.buy_pro).isVisible)
        assertFalse(nativeAdOnHome(main))
        // The data store's own unlock check must agree with the stored flag and the UI.
        assertTrue(store(main).isUnlocked())

        // Restore: the next start's billing setup brings Pro back from the purchase the store holds.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.isPurchasedKey] = false } }
        // Only the startup of this new activity matters; the result is read through the first
        // activity's store, so the new instance is not kept.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { prefs(main)[AppDataStore.isPurchasedKey] == true }
        assertEquals(true, prefs(main)[AppDataStore.isPurchasedKey])

        // A Pro user's failed fetch stays as a row; its close takes the row off Home.
        submit(main, "https://www.instagram.com/p/unknown/", R.id.close)
        printScreen("Pro / fetch error", main)
        root.find { it.id == R.id.close }!!.performClick()
        idle(50)
        // !! requires mediaItems to be non-null; the check passes when no remaining item's URL
        // ends with "/unknown/".
        assertTrue(home.viewModel.uiState.value.mediaItems!!.none { it.urlInfo.url.endsWith("/unknown/") })
    }

    @Test
    fun downloadOrUpgradeChoiceOpenOnRotation_closesAndIsOfferedAgain() {
        val main = startFromLauncher()
        // For a free user this link yields download_button, and clicking it opens the
        // download-or-upgrade choice.
        submit(main, "https://www.facebook.com/sample/videos/1000000000000001", R.id.download_button)
        main.home().binding.root.find { it.id == R.id.download_button }!!.performClick()
        idle()
        fun choices(m: MainActivity) = m.home().childFragmentManager.fragments.filterIsInstance<DownloadOrUpgradeDialogFragment>()
        assertEquals(1, choices(main).size)

        // The system recreates the activity and its fragments, as on a rotation.
        val recreated = AppLauncherTest.mainController.recreate().get()
        idle()
        // The choice dialog open before recreation is not restored, so the list is empty instead
        // of holding a stale dialog.
        assertEquals(emptyList<Any>(), choices(recreated))
        val root = recreated.home().binding.root
        // The recreated Home rebuilds its card asynchronously, so the button is waited for before
        // it is clicked again.
        waitFor { root.find { it.id == R.id.download_button } != null }
        root.find { it.id == R.id.download_button }!!.performClick()
        idle()
        choices(recreated).single().requireView().findViewById<View>(R.id.upgrade_pro)!!.performClick()
        idle()
        // The choice still leads to the purchase dialog after recreation.
        assertNotNull(recreated.home().childFragmentManager.findFragmentByTag("IapDialogFragment"))
    }

    @Test
    fun limitDialogWatchAdResetsCounterBuyProOpensPurchase() {
        val main = startFromLauncher()
        // Storage permissions are granted up front so the download path is not halted by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val max = FirebaseRemoteConfig.getInstance().getLong("max_download_free").toInt()
        // Setting the counter to exactly max puts the user at the limit, as the threshold check in
        // adGating shows.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.downloadedMediaCounterKey] = max } }
        val rewarded = main.home().rewardedAdsController
        // Waits for the limit flag and for a loaded LIMIT_DOWNLOAD_VIDEOS ad, so that "Watch ads"
        // has an ad to show.
        waitFor { main.home().viewModel.isFreeLimitReached && rewarded.rewardedAds[NativeAdsRepository.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS] != null }

        fetchAndTapDownload(main)
        // getLatestDialog returns the most recently created dialog, which is the limit popup only
        // once it is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val limit = ShadowDialog.getLatestDialog()!!
        printScreen("limit dialog", main)
        assertEquals(main.getString(R.string.popup_max_free_download_title), limit.findViewById<TextView>(R.id.title)!!.text.toString())
        // "Watch ads": the rewarded ad shows, AdResultCallback resets the counter.
        assertEquals(main.getString(R.string.watch_ads), limit.findViewById<TextView>(R.id.negative_button)!!.text.toString())
        limit.findViewById<View>(R.id.negative_button)!!.performClick()
        waitFor { prefs(main)[AppDataStore.downloadedMediaCounterKey] == 0 }
        assertEquals(0, prefs(main)[AppDataStore.downloadedMediaCounterKey])
        // The reward path must close the popup as well as reset the counter.
        assertFalse(limit.isShowing)

        // At the limit again, "Buy Pro" opens the purchase dialog.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.downloadedMediaCounterKey] = max } }
        // The rewarded ad used above left its slot, so a new one has to load before the limit path
        // is run again.
        waitFor { main.home().viewModel.isFreeLimitReached && rewarded.rewardedAds[NativeAdsRepository.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS] != null }
        main.home().binding.root.find { it.id == R.id.download_video_and_view_ads }!!.performClick()
        // !== limit makes sure the dialog checked next is a new one and not the popup closed
        // earlier.
        waitFor { ShadowDialog.getLatestDialog() !== limit && ShadowDialog.getLatestDialog()?.isShowing == true }
        val again = ShadowDialog.getLatestDialog()!!
        assertEquals(main.getString(R.string.cw_buy_pro), again.findViewById<TextView>(R.id.positive_button)!!.text.toString())
        again.findViewById<View>(R.id.positive_button)!!.performClick()
        // Buy Pro on the limit popup opens the purchase dialog in Home's child fragment manager.
        waitFor { main.home().childFragmentManager.findFragmentByTag("IapDialogFragment") != null }
        assertNotNull(main.home().childFragmentManager.findFragmentByTag("IapDialogFragment"))
    }

    @Test
    fun appOpenAd_onReturningToTheAppNoneForProThenUpToTheConfiguredCount() {
        // withAnalyticsEvents collects the logged event names into events for the duration of the
        // block.
        AppLauncherTest.withAnalyticsEvents { events ->
            val main = startFromLauncher()
            // A full stop and restart, with idle in between, makes each call count as leaving and
            // returning to the app.
            fun leaveAndReturn() {
                AppLauncherTest.mainController.pause().stop()
                idle(1000) // the process counts as stopped a moment after its last activity
                AppLauncherTest.mainController.restart().resume()
                idle(1000)
            }
            fun shows() = events.count { it == "show_ads_on_resume" }
            // Pro: none (and the return is not counted).
            runBlocking { store(main).getDataStore().edit { it[AppDataStore.isPurchasedKey] = true } }
            // With isPurchasedKey true, a return shows no app-open ad.
            leaveAndReturn()
            assertEquals(0, shows())

            // Free: one on each return while the count (from 0 since the splash) is at most the configured one.
            runBlocking { store(main).getDataStore().edit { it[AppDataStore.isPurchasedKey] = false } }
            val max = FirebaseRemoteConfig.getInstance().getLong("max_time_show_ad_on_resume").toInt()
            // The count starts at 0 and an ad shows while it is at most max, so max + 2 returns
            // give max + 1 shows; with max = 2, four returns yield three ads and the fourth is
            // refused.
            repeat(max + 2) { leaveAndReturn() }
            assertEquals(max + 1, shows())
            // This event is counted across the whole run, including the Pro part, and must appear
            // exactly once.
            assertEquals(1, events.count { it == "show_ads_open_beta_true" })
        }
    }

    @Test
    fun adGating_freeUserGetsAdsAndQuotaProUserNone() {
        val main = startFromLauncher()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = main.home()
        val interstitials = home.interstitialAdsController
        val rewarded = home.rewardedAdsController
        // Lambdas read the slot again on each call, so a shown, cleared or replaced ad is detected
        // by object identity.
        val downloadAd = { interstitials.loadedAds[InterstitialAdsRepository.AdType.DOWNLOAD_VIDEO] }
        val rewardedDownloadAd = { rewarded.rewardedAds[NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS] }

        // Quota threshold: reached exactly at max_download_free.
        val max = FirebaseRemoteConfig.getInstance().getLong("max_download_free").toInt()
        // max - 1 is one below the quota, so isFreeLimitReached must stay false there.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.downloadedMediaCounterKey] = max - 1 } }
        waitFor { nativeAdOnHome(main) && downloadAd() != null && rewardedDownloadAd() != null }
        assertFalse(home.viewModel.isFreeLimitReached)
        // Exactly max reaches the limit; with max = 5, a counter of 4 is below and 5 is at the
        // limit.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.downloadedMediaCounterKey] = max } }
        waitFor { home.viewModel.isFreeLimitReached }
        assertTrue(home.viewModel.isFreeLimitReached)
        // Back below the quota, so the download below takes the ad path instead of the limit
        // popup.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.downloadedMediaCounterKey] = max - 1 } }
        waitFor { !home.viewModel.isFreeLimitReached }

        // Free user below the quota: the native ad on Home, and a full-screen ad (interstitial,
        // or by the configured share the rewarded one) runs before the download starts.
        assertTrue(nativeAdOnHome(main))
        // The references taken before the tap are compared by identity after it.
        val interstitial = downloadAd()
        val rewardedAd = rewardedDownloadAd()
        fetchAndTapDownload(main)
        // Leaving READY_TO_DOWNLOAD shows the tap was acted on.
        waitFor { home.viewModel.uiState.value.mediaItems?.first()?.status != DownloadMediaStatus.READY_TO_DOWNLOAD }
        // Showing an ad empties or refills its slot, so at least one slot holding a different
        // object than before means a full-screen ad ran.
        assertTrue("no full-screen ad before the download", downloadAd() !== interstitial || rewardedDownloadAd() !== rewardedAd)
        assertFalse(home.viewModel.uiState.value.mediaItems?.first()?.status == DownloadMediaStatus.READY_TO_DOWNLOAD)

        // Pro user: no native ad, and a download runs past the held ads without showing one.
        runBlocking { store(main).getDataStore().edit { it[AppDataStore.isPurchasedKey] = true } }
        waitFor { home.binding.toolbar.title == main.getString(R.string.app_name_pro) && !nativeAdOnHome(main) }
        assertFalse(nativeAdOnHome(main))
        val heldInterstitial = downloadAd()
        val heldRewarded = rewardedDownloadAd()
        // Calls the download entry directly on the first item, bypassing the card, which a Pro
        // user no longer sees in its free form.
        home.requestPermissionAndDownloadVideo(home.viewModel.uiState.value.mediaItems!!.first(), null)
        idle(1000)
        // The slot still holds the same ad and no fullScreenContentCallback was set, so the ad was
        // never shown.
        assertTrue(downloadAd() === heldInterstitial && heldInterstitial?.fullScreenContentCallback == null)
        assertTrue(rewardedDownloadAd() === heldRewarded && heldRewarded?.fullScreenContentCallback == null)
        var answered: Boolean? = null
        interstitials.showDownloadVideoAd(main) { answered = it }
        // There is no wait before the check, so the false answer for a Pro user has to arrive
        // synchronously within showDownloadVideoAd.
        assertEquals(false, answered)
    }

    @Test
    fun adThatFailsToShow_leavesItsSlotSoAnotherLoads() {
        val home = startFromLauncher().home()
        val interstitials = home.interstitialAdsController
        val rewarded = home.rewardedAdsController
        val interstitialType = InterstitialAdsRepository.AdType.DOWNLOAD_VIDEO
        val rewardedType = NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS
        // Both slots must be filled before showing, since a show is only attempted on a loaded ad.
        waitFor { interstitials.loadedAds[interstitialType] != null && rewarded.rewardedAds[rewardedType] != null }
        // As the SDK reports an ad that was already used or has expired.
        val failure = AdError(1, "The ad has already been shown", "test")

        val interstitial = interstitials.loadedAds[interstitialType]!!
        // The show attaches a fullScreenContentCallback to the ad, which the next line uses to
        // report the failure by hand.
        interstitials.showDownloadVideoAd(home.requireActivity()) {}
        interstitial.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(failure)
        // Checked without a wait, so the interstitial slot has to be cleared synchronously inside
        // the failure callback.
        assertNull(interstitials.loadedAds[interstitialType])
        // The interstitial is reloaded by an explicit loadAd call here; the rewarded case below
        // has none.
        interstitials.loadAd(interstitialType)
        waitFor { interstitials.loadedAds[interstitialType] != null }
        assertNotSame(interstitial, interstitials.loadedAds[interstitialType])

        val rewardedAd = rewarded.rewardedAds[rewardedType]!!
        rewarded.showRewardedAd(home.requireActivity(), rewardedType) {}
        rewardedAd.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(failure)
        // No load call is made, so the rewarded controller must fill the slot again by itself
        // after the failure, with an ad other than the failed one.
        waitFor { rewarded.rewardedAds[rewardedType].let { it != null && it !== rewardedAd } }
        assertNotSame(rewardedAd, rewarded.rewardedAds[rewardedType])
        assertNotNull(rewarded.rewardedAds[rewardedType])
    }
}
