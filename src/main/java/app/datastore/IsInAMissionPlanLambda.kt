/*
 * Suspends for the first stored snapshot and returns true only when the mission-plan flag is
 * exactly true.
 */
package app.datastore

import app.datastore.AppDataStore.isInAMissionPlanKey
import kotlinx.coroutines.flow.first

internal class IsInAMissionPlanLambda(private val store: AppDataStore) {
    suspend operator fun invoke() =
        store.dataStore.data.first()[isInAMissionPlanKey] == true
}
