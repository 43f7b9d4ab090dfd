package app.constraints

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** WorkManager's default task thread factory: threads named "WM.task-N", daemon when asked. */
class NamedThreadFactory(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, "WM.task-" + count.incrementAndGet())
        thread.isDaemon = daemon
        return thread
    }
}
