package app.constraints

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Runs the work and reports its outcome, or its failure, through the worker's future.
internal class RunWorkCoroutine(
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val future = worker.future
        try {
            future.set(worker.doWork())
        } catch (e: Throwable) {
            future.setException(e)
        }
    }
}
