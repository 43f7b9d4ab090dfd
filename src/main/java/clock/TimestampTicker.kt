package clock

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The current time, again every minute, for queries that judge expiry against "now". */
object TimestampTicker {
    @JvmStatic
    fun timestampFlow(): Flow<Long> = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(60_000L)
        }
    }
}
