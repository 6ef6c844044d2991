/*
 * Maps every preferences snapshot passed to emit onto the downloaded-media counter and forwards it
 * to the wrapped Int collector, sending 0 when the key is absent.
 */
package app.datastore

import app.datastore.AppDataStore.downloadedMediaCounterKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[downloadedMediaCounterKey] ?: 0)
    }
}
