/*
 * Checks the downloaded-media counter kept in the app's preferences DataStore, as
 * IntPreferenceCountFlow reads it from store.data. It starts at 0, each increment adds one, and a
 * reset goes back to 0.
 */
package app.datastore

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DownloadedMediaCounterTest {
    @Test
    fun counterCountsDownloadsAndResetsToZero() = runBlocking {
        val store = AppDataStore(RuntimeEnvironment.getApplication()).getDataStore()
        val counter = IntPreferenceCountFlow(store.data)
        // An unset counter reads as 0, so this first check expects a store with no count written
        // yet.
        assertEquals(0, counter.first())

        store.incrementDownloadedMediaCounter()
        store.incrementDownloadedMediaCounter()
        assertEquals(2, counter.first())

        store.resetDownloadedMediaCounter()
        assertEquals(0, counter.first())
        store.incrementDownloadedMediaCounter()
        assertEquals(1, counter.first())
    }
}
