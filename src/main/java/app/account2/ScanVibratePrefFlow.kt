/*
 * Emits the current isScanVibrate value first, then registers a SharedPreferences change listener
 * and waits until the producer closes, when PrefGuard runs.
 */
package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.scanVibratePrefFlow(store: SettingsStore) {
    val initial = store.isScanVibrate()
    trySend(initial)
    val listener = SettingsChangeListener(this, store, 4)
    store.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PrefGuard(store, 17, listener))
}
