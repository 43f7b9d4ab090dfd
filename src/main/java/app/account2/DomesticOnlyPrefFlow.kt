/*
 * Emits the current isDomesticOnly value first, then registers a SharedPreferences change listener
 * and waits until the producer closes, when PrefGuard runs.
 */
package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.domesticOnlyPrefFlow(store: SettingsStore) {
    val initial = store.isDomesticOnly()
    trySend(initial)
    val listener = SettingsChangeListener(this, store, 1)
    store.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PrefGuard(store, 16, listener))
}
