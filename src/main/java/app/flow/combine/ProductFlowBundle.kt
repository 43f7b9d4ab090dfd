package app.flow.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Two flows combined by a (first, second) -> value transform (kotlinx combine), as StockQueries.observeProduct builds it. */
class ProductFlowBundle<T>(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> T) :
    Flow<T> by combine(first, second, transform)
