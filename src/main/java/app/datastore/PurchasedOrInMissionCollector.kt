package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

internal class PurchasedOrInMissionCollector(
    private val collector: FlowCollector<Boolean>,
    private val store: AppDataStore
) : FlowCollector<Boolean> {
    /**
     * Output follows purchase emissions only; changing the mission plan flag alone emits nothing
     * new.
     */
    override suspend fun emit(value: Boolean) {
        // The mission plan flag is only read (blocking) when not purchased.
        collector.emit(value || runBlocking { IsInAMissionPlanLambda(store)() })
    }
}
