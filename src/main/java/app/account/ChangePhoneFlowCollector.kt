/*
 * Collects the phone view model's one-off events into ChangePhoneFlowAdapter.
 * ChangePhoneStateCollector feeds the same adapter type from the state stream, with 0 instead of 1
 * as its second argument.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment

internal class ChangePhoneFlowCollector(
    private val changePhoneFragment: ChangePhoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(changePhoneFragment) {
    (phoneViewModel.value as AuthViewModel).events.collect(ChangePhoneFlowAdapter(this, 1))
}
}
}
