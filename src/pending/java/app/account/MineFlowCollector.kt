package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.MineFragment

suspend fun MineFlowCollector(fragment: MineFragment) {
    val logcat = fragment.r()
    // Reruns the load each time the lifecycle reaches STARTED; it is cancelled when the lifecycle
    // drops below it.
    logcat.repeatOnLifecycle(Lifecycle.State.STARTED) { MineLoadCoroutine(fragment) }
}
