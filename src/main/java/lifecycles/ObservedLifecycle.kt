package lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** An AndroidX [Lifecycle] as the awaitStarted helper reads it. */
class ObservedLifecycle(val lifecycle: Lifecycle) {
    fun currentState(): Lifecycle.State = lifecycle.currentState

    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
