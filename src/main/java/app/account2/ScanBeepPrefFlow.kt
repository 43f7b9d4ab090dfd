/*
 * Emits the current isScanBeep value first, then registers a SharedPreferences change listener and
 * waits until the producer closes, when PrefGuard runs.
 */
package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.scanBeepPrefFlow(store: SettingsStore) {
    val initial = store.isScanBeep()
    trySend(initial)
    val listener = SettingsChangeListener(this, store, 2)
    store.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PrefGuard(store, 19, listener))
}
