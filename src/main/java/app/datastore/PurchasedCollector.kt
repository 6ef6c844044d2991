/*
 * Maps every preferences snapshot to the purchased flag and forwards it downstream, so a missing
 * key or a false value both emit false.
 */
package app.datastore

import app.datastore.AppDataStore.isPurchasedKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[isPurchasedKey] == true)
    }
}
