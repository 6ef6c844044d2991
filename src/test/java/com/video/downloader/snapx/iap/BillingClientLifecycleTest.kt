/*
 * Attaches BillingClientLifecycle to a real activity's lifecycle so that it connects. It then
 * checks the loaded product details and purchases, and what a billing flow ending without payment
 * leaves behind. The product ids come from the bundled remote config defaults, read through
 * RemoteConfigReader.
 */
package com.video.downloader.snapx.iap

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.common.lifecycle.AppDispatchers
import app.remoteconfig.RemoteConfigReader
import com.android.billingclient.api.BillingFlowParams
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientLifecycleTest {

    /**
     * Runs the main looper in 10 ms steps until the condition holds or 5 s pass, without failing
     * on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsAndPurchasesStayEmptyAfterUnpaidBillingFlow() {
        // The defaults are set before the client is built, since the product ids checked below are
        // the ones they list.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val billing = BillingClientLifecycle(activity.applicationContext, RemoteConfigReader(Gson()), AppDispatchers())
        // Observing the lifecycle is what starts the connection. The activity is already resumed,
        // so the observer gets the earlier events at once.
        activity.lifecycle.addObserver(billing)

        // Connected: setup finished OK, so the product details and purchases were loaded.
        idleUntil { billing.productDetailsList != null && billing.purchases.value != null }
        val details = billing.productDetailsList
        assertNotNull(details)
        // Subscriptions first, then the lifetime product: the ids from the config defaults, in
        // that order.
        assertEquals(listOf("sub_weekly", "sub_monthly", "sub_yearly", "lifetime"), details!!.map { it.productId })
        assertEquals(emptyList<Any>(), billing.purchases.value)

        val sub = details.first()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(sub)
                    .setOfferToken(sub.subscriptionOfferDetails!!.first().offerToken).build()
            )
        ).build()
        billing.launchBillingFlow(activity, params)
        shadowOf(Looper.getMainLooper()).idle()
        // Idle, a pause, then idle again lets a result posted from another thread reach the main
        // looper.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        // The flow ends unpaid: nothing bought, nothing in progress.
        assertEquals(emptyList<Any>(), billing.purchases.value)
        // The in-progress flag must be back to false once the flow ends.
        assertFalse(billing.purchaseInProgress.value)
    }
}
