package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

// The callbackFlow blocks of SettingsStore's setting flows: each sends the current value, then
// every change of its key, until the flow is closed (see the *PrefFlow functions).

/** PrefGuard(store, kind, listener) unregisters the setting listener when its flow closes (kinds 15 to 20). */
typealias PrefGuard = app.shelflife.DeferredActionRunner

class PrefFlowCollectorD(private val store: SettingsStore, completion: Continuation<*>?) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) = scope.passwordSetPrefFlow(store)
}

class PrefLongFlowCollector(private val store: SettingsStore, completion: Continuation<*>?) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) = scope.domesticOnlyPrefFlow(store)
}

class PrefFlowCollectorG(private val store: SettingsStore, completion: Continuation<*>?) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) = scope.scanBeepPrefFlow(store)
}

class PrefFlowCollectorF(private val store: SettingsStore, completion: Continuation<*>?) : suspend (ProducerScope<Long>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Long>) = scope.scanIntervalPrefFlow(store)
}

class PrefFlowCollectorC(private val store: SettingsStore, completion: Continuation<*>?) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) = scope.scanVibratePrefFlow(store)
}
