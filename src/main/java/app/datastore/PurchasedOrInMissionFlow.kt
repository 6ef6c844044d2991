/*
 * Combines PurchasedFlow with the mission-plan flag: each purchased value passes through
 * PurchasedOrInMissionCollector, which emits true directly or else reads that flag once.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasedOrInMissionFlow(
    private val upstream: PurchasedFlow,
    private val store: AppDataStore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(PurchasedOrInMissionCollector(collector, store))
}
