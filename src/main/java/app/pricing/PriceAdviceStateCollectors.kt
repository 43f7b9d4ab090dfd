package app.pricing

import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Renders every advice state: list, empty state, summary and observe count. */
class PriceAdviceStateCollector(
    private val fragment: PriceAdviceFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getViewModel().uiState as Flow<Any?>).collect(PriceAdviceCollector(fragment, 0) as FlowCollector<Any?>)
    }
}

/** Hands every selection set to the adapter, which refreshes only the check boxes. */
class PriceAdviceSelectionCollector(
    private val fragment: PriceAdviceFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getViewModel().selectedFlow as Flow<Any?>).collect(PriceAdviceCollector(fragment, 1) as FlowCollector<Any?>)
    }
}
