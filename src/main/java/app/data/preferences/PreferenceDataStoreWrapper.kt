/*
 * Delegates reads of a Preferences DataStore unchanged, and for updates converts each transform
 * result with toPreferences before the delegate stores it.
 */
package app.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    /**
     * This covers transforms that return a MutablePreferences, as EditPreferencesCoroutine does.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { old ->
            // Freeze the result so it can no longer be modified
            transform(old).toPreferences()
        }
    }
}
