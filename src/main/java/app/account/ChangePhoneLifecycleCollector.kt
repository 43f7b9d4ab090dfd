/*
 * While the view is at least STARTED, starts two child coroutines: one collects the phone view
 * model's state and the other its events. Both are cancelled when the view drops below STARTED and
 * relaunched on the next start.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment
import kotlinx.coroutines.launch

/** 仅在视图生命周期处于 STARTED 时收集 ViewModel 的状态与事件。 */
internal class ChangePhoneLifecycleCollector(
    private val changePhoneFragment: ChangePhoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Returns only after the view lifecycle is destroyed, because repeatOnLifecycle suspends until
     * then.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(changePhoneFragment) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // 状态流的收集不会结束，因此两路收集各自启动
        launch(block = ChangePhoneStateCollector(changePhoneFragment, null))
        launch(block = ChangePhoneFlowCollector(changePhoneFragment, null))
    }
}
}
}
