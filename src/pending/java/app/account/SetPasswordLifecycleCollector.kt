package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

/** 仅在视图生命周期处于 STARTED 时收集状态。 */
internal suspend fun SetPasswordFragment.collectWhileStarted() {
    // Collection is cancelled below STARTED and restarted on return.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectState(this) }
}
