package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment
import kotlinx.coroutines.launch

/** 仅在视图生命周期处于 STARTED 时收集 ViewModel 的状态与事件。 */
internal suspend fun ChangePhoneFragment.collectWhileStarted() {
    // Leaving STARTED cancels both child collectors together; returning to STARTED launches both
    // again.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // 状态流的收集不会结束，因此两路收集各自启动
        launch { collectStateUpdates() }
        launch { collectEvents() }
    }
}
