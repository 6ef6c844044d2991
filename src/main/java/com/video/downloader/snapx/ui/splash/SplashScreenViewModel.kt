/*
 * Drives the splash screen's referrer step. It registers the install referrer and turns the user's
 * referral count into a VIP plan length. It requests that plan when the stored one differs, then
 * saves whether the user is still inside the plan's time window. The two state flows change once,
 * at the end of the single coroutine, on success and failure alike.
 */
package com.video.downloader.snapx.ui.splash

import app.ads.InterstitialAdsRepository
import app.ads.NativeAdsRepository
import analytics.VerifyAdWorkedTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.setInAMissionPlan
import app.mission.async.ReferrerInstallRegister
import kotlinx.coroutines.launch
import com.video.downloader.snapx.ads.HomeAppNativeAdsController
import com.video.downloader.snapx.ads.OpenAppAdsController
import app.datastore.AppDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.parser.MediaParser
import ge.MissionRepository
import app.remoteconfig.RemoteConfigReader
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplashScreenViewModel(
    private val repository: MissionRepository,
    private val openAppAdsController: OpenAppAdsController,
    private val dataStore: AppDataStore,
    private val remoteConfig: RemoteConfigReader,
    private val appConfig: MediaParser,
    private val rewardedAdsController: NativeAdsRepository,
    private val interstitialAdsController: InterstitialAdsRepository,
    private val homeAppNativeAdsController: HomeAppNativeAdsController,
    private val verifyAdWorkedTracker: VerifyAdWorkedTracker,
) : ViewModel() {
    /**
     * Starts true while the referrer work is pending; set to false together with isDoneState at
     * the end of handleReferrer.
     */
    val isReadyState = MutableStateFlow(true)
    val isDoneState = MutableStateFlow(false)
    /**
     * Referrer failures are logged and otherwise ignored, so the splash flow never fails on them;
     * when the referrer is handled, the splash is done.
     */
    fun handleReferrer(uuid: String) = viewModelScope.launch {
        // Registration errors are discarded here without logging, and the referrer lookup below
        // runs either way.
        runCatching { ReferrerInstallRegister(repository, dataStore, appConfig.context).register() }
        runCatching {
            repository.getReferrerCoroutine(uuid)
        }.onSuccess { referrer ->
            val numberReferrer = referrer.numberReferrer

            // Referral count to plan length: 0 or less gives no plan, 1–2 gives week, 3–4 gives
            // month, 5 or more gives lifetime; for example 3 referrals yields month.
            val timeInvitation = when {
                numberReferrer <= 0 -> null
                numberReferrer in 1..2 -> {
                    "week"
                }

                numberReferrer in 3..4 -> {
                    "month"
                }

                else -> {
                    "lifetime"
                }
            }
            // With no plan, neither activation nor the stored flag is touched, though the splash
            // still completes below.
            if (timeInvitation.isNullOrEmpty()) return@onSuccess
            // Only request the VIP plan when the current one differs
            if (referrer.vip.isNullOrEmpty() || !referrer.vip.equals(
                    timeInvitation,
                    true
                )
            ) {
                // An activation failure is swallowed and the plan-window check still runs.
                runCatching {
                    repository.activeVipCoroutine(
                        uuid, timeInvitation
                    )
                }
            }

            var inMissionPlan = false
            run {
                // Falls back to fetching the referrer again when the first record had no start
                // date; a missing or empty date leaves the stored flag unchanged.
                val dateStart =
                    (referrer.dateStart ?: runCatching { repository.getReferrerCoroutine(uuid).dateStart }.getOrNull())?.takeIf { it.isNotEmpty() } ?: return@run


                // Whole days since the start date (as the backend sends it), truncated; 36 hours gives 1. A parse failure
                // counts as 0 days, which keeps the user inside the plan.
                val daysPasted = try {
                    // Parsed with the device's default locale and time zone.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateStart)
                    (Date().time - date.time) / (1000 * 60 * 60 * 24)
                } catch (e: Exception) {
                    Timber.e(e)
                    0L
                }

                // Window check using the same count ranges: 2 referrals at 8 days gives false, 4
                // referrals at 30 days gives true, and 5 or more always gives true.
                inMissionPlan = when {
                    numberReferrer in 1..2 -> daysPasted <= 7
                    numberReferrer in 3..4 -> daysPasted <= 30
                    numberReferrer >= 5 -> true
                    else -> false
                }

                dataStore.setInAMissionPlan(inMissionPlan)
            }
        }.onFailure { error -> Timber.e(error) }
        // Reached after either the success or the failure handler, so the splash is marked done on
        // both paths.
        isReadyState.value = false
        isDoneState.value = true
    }
}
