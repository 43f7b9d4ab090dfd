/*
 * Suspending block that casts the fragment's view model to PhoneAuthViewModel and forwards each of
 * its events to a SetPasswordHandler built with the value 1.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

internal class SetPasswordFlowCollector(
    private val fragment: SetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The cast throws ClassCastException if the view model holds any other type.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    (fragment.viewModel.value as PhoneAuthViewModel).events.collect(SetPasswordHandler(fragment, 1))
}
}
