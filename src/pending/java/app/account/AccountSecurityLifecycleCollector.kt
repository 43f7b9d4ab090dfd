package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

/** 仅在视图生命周期处于 STARTED 时收集状态。 */
internal suspend fun AccountSecurityFragment.collectWhileStarted() {
    // Suspends until the view lifecycle is destroyed, relaunching collection each start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectAccountSecurityState() }
}
