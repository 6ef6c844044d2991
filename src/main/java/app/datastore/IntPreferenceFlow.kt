/*
 * Turns a preferences flow into the open-app counter stream by collecting upstream through
 * IntPreferenceCollector, so each snapshot yields one Int.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(IntPreferenceCollector(collector))
}
