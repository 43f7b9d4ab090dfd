/*
 * Collects the phone view model's state stream into ChangePhoneFlowAdapter. It runs until its
 * coroutine is cancelled, unless the stream ends first, which is why the lifecycle collector
 * launches it on its own.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment

internal class ChangePhoneStateCollector(
    private val changePhoneFragment: ChangePhoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(changePhoneFragment) {
    (phoneViewModel.value as AuthViewModel).state.collect(ChangePhoneFlowAdapter(this, 0))
}
}
}
