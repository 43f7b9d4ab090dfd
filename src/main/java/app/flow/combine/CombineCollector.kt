package app.flow.combine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' dropWhile collector (MappedFlow kind 1): values are dropped while [predicate] holds; from
 * the first value it rejects on, every value goes [downstream]. [matched] is fresh for each collection.
 */
class CombineCollector(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            matched.element = true
            downstream.emit(value)
        }
    }
}
