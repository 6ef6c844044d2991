/*
 * Turns a preferences flow into a stream of purchased flags by collecting upstream through
 * PurchasedCollector, one Boolean per snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(PurchasedCollector(collector))
}
