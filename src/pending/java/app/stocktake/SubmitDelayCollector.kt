package app.stocktake

/**
 * 以任务自身的 scheduledTime 调用其 runAt。
 */
class SubmitDelayCollector(private val task: ScheduledTask) {

    suspend fun run() {
        // Passes the task's own scheduledTime, not the current time.
        task.runAt(task.scheduledTime)
    }
}
