/*
 * Suspending block that casts the fragment's view model to PhoneAuthViewModel and forwards each
 * state value to a SetPasswordHandler built with the value 0.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

internal class SetPasswordStateCollector(
    private val fragment: SetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The events collector uses the same handler with 1, and this cast throws if the view model is
     * another type.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    (fragment.viewModel.value as PhoneAuthViewModel).state.collect(SetPasswordHandler(fragment, 0))
}
}
