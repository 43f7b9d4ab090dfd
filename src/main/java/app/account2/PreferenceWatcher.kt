/*
 * Turns the theme-mode setting into a Flow: the current mode is sent first, then read again on
 * each preference change, and the listener is removed when collection stops.
 */
package app.account2

import android.content.SharedPreferences
import app.inventory.ThemeMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class PreferenceWatcher(private val settings: SettingsStore) {
    operator fun invoke(): Flow<ThemeMode> = callbackFlow {
        trySend(settings.getThemeMode())
        // The changed key is ignored, so a change to any preference resends the mode, even if it
        // is unchanged.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(settings.getThemeMode())
        }
        settings.preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose {
            settings.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
