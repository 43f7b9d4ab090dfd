/*
 * Thin internal wrappers over kotlinx combine for two to five flows. Each resulting flow waits
 * until every source has emitted once. After that, it reruns transform with the latest value of
 * each source whenever any one of them emits.
 */
package app.flow.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Unlike the other wrappers, R is bounded to Any, so this transform cannot return null.
 */
internal fun <T1, T2, T3, T4, T5, R: Any> combineFive(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    transform: suspend (T1, T2, T3, T4, T5) -> R
): Flow<R> {
    return combine(flow1, flow2, flow3, flow4, flow5, transform)
}

internal fun <T1, T2, T3, T4, R> combineFour(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> {
    return combine(flow1, flow2, flow3, flow4, transform)
}

internal fun <T1, T2, T3, R> combineThree(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> {
    return combine(flow1, flow2, flow3, transform)
}

internal fun <T1, T2, R> combineTwo(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> {
    return combine(flow1, flow2, transform)
}
