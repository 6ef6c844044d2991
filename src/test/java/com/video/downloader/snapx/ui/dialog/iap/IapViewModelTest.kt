/*
 * Wires IapViewModel to a real BillingClientLifecycle, BillingRepository, PurchaseUseCase and
 * AppDataStore on a Robolectric activity, then checks the pro flag across two purchase attempts.
 * BillingClientLifecycle observes the activity lifecycle, so products load once the activity is
 * set up. The view model exposes packages and emits billing parameters on purchaseEvents, and the
 * test launches those itself, as the host activity would. The first flow is left unpaid and must
 * leave purchases empty. purchaseNextFlowForTest then makes the next flow succeed, after which the
 * stored flag turns true.
 */
package com.video.downloader.snapx.ui.dialog.iap

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import api.AppApiService
import app.common.lifecycle.AppDispatchers
import app.data.db.DownloadDao
import app.datastore.AppDataStore
import app.iap.coroutines.BuyProFlow
import app.media2.PurchaseUseCase
import app.remoteconfig.RemoteConfigReader
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.video.downloader.snapx.iap.BillingClientLifecycle
import ge.BillingRepository
import ge.DownloadRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapViewModelTest {

    /**
     * Runs queued main-looper tasks, with a 10 ms sleep between checks, for at most five seconds.
     * It returns silently on timeout, so the assertions after it report the failure, and idleUntil
     * { false } always uses the full five seconds so late callbacks can land.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Builds a dynamic proxy that throws on any call, for dependencies the tested path must not
     * touch. T must be an interface, or Proxy rejects it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @Test
    fun staysFreeAfterUnpaidFlowAndTurnsProWhenThePurchaseSucceeds() {
        // Loads the default values, so RemoteConfigReader has values without a fetch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val reader = RemoteConfigReader(Gson())
        val billing = BillingClientLifecycle(activity.applicationContext, reader, AppDispatchers())
        activity.lifecycle.addObserver(billing)
        val dataStore = AppDataStore(activity.applicationContext)
        // PurchaseUseCase needs a DownloadRepository, but its api and dao throw on use, so any
        // call into them fails the test.
        val repository = DownloadRepository(unused<AppApiService>(), unused<DownloadDao>(), reader)
        val viewModel = IapViewModel(BillingRepository(billing), PurchaseUseCase(AppDispatchers(), repository), dataStore, reader)
        // Reads the current preferences snapshot. The result is null until the key has been
        // written, and the first wait requires it to be set.
        val isPurchased = { runBlocking { dataStore.getDataStore().data.first()[AppDataStore.isPurchasedKey] } }

        // The Buy button's path: BuyProFlow hands the first package's billing parameters to
        // purchaseEvents, which the host activity launches.
        fun buyFirstPackage() {
            val params = runBlocking {
                // UNDISPATCHED starts collecting before buy runs, so a value emitted during buy
                // still reaches it, and first() stops after that one event.
                val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.purchaseEvents.first() }
                BuyProFlow.buy(0, viewModel)
                event.await()
            }
            // The emitted event is expected to be BillingFlowParams, and any other type makes this
            // cast throw.
            billing.launchBillingFlow(activity, params as BillingFlowParams)
        }

        // Waits for product details, the stored flag and the package list together, because each
        // arrives on its own.
        idleUntil { billing.productDetailsList != null && isPurchased() != null && viewModel.packages.value.isNotEmpty() }
        assertEquals("sub_weekly", viewModel.packages.value.first().id)
        assertEquals(false, isPurchased())

        buyFirstPackage()
        // Idles the full five seconds so that any late purchase callback from the unpaid flow
        // would already have landed.
        idleUntil { false }
        assertEquals(emptyList<Any>(), billing.purchases.value)
        assertEquals(false, isPurchased())

        // Marks the next billing flow for sub_weekly as paid, so the second buy succeeds.
        BillingClient.purchaseNextFlowForTest("sub_weekly")
        buyFirstPackage()
        idleUntil { isPurchased() == true }
        assertEquals(true, isPurchased())
        assertEquals(listOf("sub_weekly"), billing.purchases.value!!.flatMap { it.products })
    }
}
