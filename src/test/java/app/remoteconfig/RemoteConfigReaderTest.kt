/*
 * Loads the bundled remote config defaults and checks what RemoteConfigReader makes of them: the
 * subscription and lifetime product ids as lists, the share link, and the ads switch.
 */
package app.remoteconfig

import android.app.Application
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RemoteConfigReaderTest {
    @Test
    fun readsTheBundledDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // The reader takes the Gson instance it uses for the list-valued keys.
        val reader = RemoteConfigReader(Gson())

        assertEquals(listOf("sub_weekly", "sub_monthly", "sub_yearly"), reader.getSubIds())
        assertEquals(listOf("lifetime"), reader.getLifetimeIds())
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark",
            RemoteConfigReader.getLinkShareApps()
        )
        // An empty version_enable_ads leaves ads on.
        assertFalse(RemoteConfigReader.isVersionEnableAds())
    }
}
