package app.shelflife

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Combines the grouping mode and the month start into one (mode, month) pair. */
class ModeMonthLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(mode: Any?, month: Any?): Any? = Pair(mode, month)
}

/**
 * transformLatest block of the all-shelf-life lists. Kind 0 gets a (mode, month) pair and emits
 * that range's rows ([rangeFlow]); any other kind gets a mode and emits its handled rows
 * ([presetFlow]).
 */
class FlatMapLatestLambda(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: ShelfLifeViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (kind == 0) {
            collector.emitAll(viewModel.rangeFlow(flowOf(value as Pair<ShelfLifeMode, Long>)))
        } else {
            collector.emitAll(viewModel.presetFlow(flowOf(value as ShelfLifeMode)))
        }
    }
}
