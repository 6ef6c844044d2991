/*
 * Turns a suspend editing block into a transform from Preferences to Preferences that can be
 * passed to updateData.
 */
package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class EditPreferencesCoroutine(
    private val block: suspend (MutablePreferences) -> Unit
) {
    suspend operator fun invoke(preferences: Preferences): Preferences {
        val mutablePrefs = preferences.toMutablePreferences()
        // The edits made by the block become the result, returned under the read-only Preferences
        // type.
        block(mutablePrefs)
        return mutablePrefs
    }
}
