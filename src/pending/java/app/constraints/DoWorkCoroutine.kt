package app.constraints

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Completes the holder's future with the worker's foreground info.
internal class DoWorkCoroutine(
    private val holder: StateHolder,
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = holder
        // Only a successful result reaches the future. An exception from getForegroundInfo
        // propagates out of invoke.
        target.future.set(worker.getForegroundInfo())
    }
}
