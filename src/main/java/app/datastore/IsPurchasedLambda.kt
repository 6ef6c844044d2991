/*
 * Suspends for the first stored snapshot and returns true only when the purchased flag is exactly
 * true; otherwise it returns false.
 */
package app.datastore

import app.datastore.AppDataStore.isPurchasedKey
import kotlinx.coroutines.flow.first

internal class IsPurchasedLambda(private val store: AppDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[isPurchasedKey] == true
    }
}
