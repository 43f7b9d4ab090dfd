package app.account2

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

// The callbackFlow blocks of SettingsStore's setting flows: each sends the current value, then
// every change of its key, until the flow is closed (see the *PrefFlow functions).

/** Unregisters the setting listener when its flow closes: DeferredActionRunner's kinds 15 to 20. */
fun PrefGuard(store: SettingsStore, kind: Int, listener: Any): () -> Unit {
    val runner = app.shelflife.DeferredActionRunner(store, kind, listener)
    return { runner.invoke() }
}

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
