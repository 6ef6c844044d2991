/*
 * Maps every preferences snapshot passed to emit onto the open-app counter and forwards it to the
 * wrapped Int collector, sending 0 when the key is unset.
 */
package app.datastore

import app.datastore.AppDataStore.openAppCounterKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[openAppCounterKey] ?: 0)
    }
}
