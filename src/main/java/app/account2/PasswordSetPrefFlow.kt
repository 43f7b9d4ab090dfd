/*
 * Emits the current isDiscountReminder value first, then registers a SharedPreferences change
 * listener and waits until the producer closes, when PrefGuard runs.
 */
package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.passwordSetPrefFlow(store: SettingsStore) {
    val initial = store.isDiscountReminder()
    trySend(initial)
    val listener = SettingsChangeListener(this, store, 0)
    store.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PrefGuard(store, 15, listener))
}
