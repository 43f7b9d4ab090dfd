/*
 * Emits the current getScanIntervalMs value first, then registers a SharedPreferences change
 * listener and waits until the producer closes, when PrefGuard runs.
 */
package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Long>.scanIntervalPrefFlow(store: SettingsStore) {
    val initial = store.getScanIntervalMs()
    trySend(initial)
    val listener = SettingsChangeListener(this, store, 3)
    store.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PrefGuard(store, 18, listener))
}
