/*
 * Thin suspend wrappers over the preference store. The three counter edits extend the DataStore
 * directly, while the flag setters and the two reads extend AppDataStore and reach its store
 * through getDataStore().
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

// The suspend members of AppDataStore: every write runs one of the edit blocks beside this file
// in one preferences transaction; every read takes one snapshot.

@Suppress("UNCHECKED_CAST")
private suspend fun DataStore<Preferences>.editWith(block: Function2<*, *, *>) {
    // The cast is unchecked: each block passed in must be a suspend function of
    // MutablePreferences, otherwise the call fails at run time inside edit.
    edit(block as suspend (MutablePreferences) -> Unit)
}

suspend fun DataStore<Preferences>.incrementOpenAppCounter() = editWith(IncrementOpenAppCounter(null))

suspend fun DataStore<Preferences>.incrementDownloadedMediaCounter() = editWith(IncrementDownloadedMediaCounter(null))

suspend fun DataStore<Preferences>.resetDownloadedMediaCounter() = editWith(ResetDownloadedMediaCounter(null))

suspend fun AppDataStore.setProUser(value: Boolean) = getDataStore().editWith(SetProUser(value, null))

suspend fun AppDataStore.setInAMissionPlan(value: Boolean) = getDataStore().editWith(SetInAMissionPlan(value, null))

suspend fun AppDataStore.setRated(value: Boolean) = getDataStore().editWith(SetRated(value, null))

suspend fun AppDataStore.setReferrerRegistered(value: Boolean) = getDataStore().editWith(SetReferrerRegistered(value, null))

suspend fun AppDataStore.setShared() = getDataStore().editWith(SetSharedAppInMission(null))

/**
 * The lambda is built with this store and invoked at once, so every call reads the value anew.
 */
suspend fun AppDataStore.isReferrerRegistered() = IsReferrerRegisteredLambda(this)()

suspend fun AppDataStore.isRated() = IsRatedLambda(this)()
