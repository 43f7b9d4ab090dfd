package app.shelflife

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow chosen by [kind]: 1 emits [source] once; any other kind re-emits every value of
 * the flow [source] (a Room query flow, a state flow) to each collector.
 */
class ColdFlow<T>(private val kind: Int, private val source: Any?) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind == 1) {
            collector.emit(source as T)
        } else {
            (source as Flow<T>).collect(collector)
        }
    }
}
