package app.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RunTracker {
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    private val _runCount = MutableStateFlow(0L)
    val runCount: StateFlow<Long> = _runCount.asStateFlow()

    suspend fun <T> runTracked(block: suspend () -> T): T {
        _isRunning.value = true
        return try {
            val result = block()
            result
        } finally {
            // Runs in finally, so a run that throws still clears the flag and raises the count.
            _isRunning.value = false
            _runCount.value = _runCount.value + 1L
        }
    }

    /** isRunning and runCount as the sync status holder reads them: the running flag, and a value that changes after each run. */
    @JvmField val running: K5.I_2 = K5.I_2(isRunning)
    @JvmField val lastRunAt: StateFlow<Long> = runCount
}
