/*
 * Awaits the first preferences snapshot and reports whether the already-shared-in-mission flag is
 * stored as true, with a missing key reading as false.
 */
package app.datastore

import app.datastore.AppDataStore.alreadySharedAppInMissionKey
import kotlinx.coroutines.flow.first

internal class AlreadySharedAppInMissionLambda(private val store: AppDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[alreadySharedAppInMissionKey] == true
    }
}
