package app.media

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Emits the start of the current day, then again shortly after each following midnight. */
class TickLoopCoroutine(val clock: () -> Long) : suspend (FlowCollector<Long>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>) {
        var startMillis = DateUtils.startOfDay(clock())
        collector.emit(startMillis)
        while (true) {
            var delayMillis = startMillis + 86400000L - clock()
            if (delayMillis < 0L) {
                delayMillis = 0L
            }
            // The extra 500 ms makes the wake-up land past midnight. For example, 1 s before
            // midnight waits 1.5 s. A late wake waits only the 500 ms.
            delay(delayMillis + 500L)
            startMillis = DateUtils.startOfDay(clock())
            collector.emit(startMillis)
        }
    }
}
