/*
 * Suspends for the first stored snapshot and returns true only when the rated flag is exactly
 * true.
 */
package app.datastore

import app.datastore.AppDataStore.isRatedKey
import kotlinx.coroutines.flow.first

internal class IsRatedLambda(private val store: AppDataStore) {

    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[isRatedKey] == true
    }
}
