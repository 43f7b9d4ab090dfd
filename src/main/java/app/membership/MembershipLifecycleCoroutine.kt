/*
 * Restarts the page's loading work each time the view lifecycle reaches STARTED. repeatOnLifecycle
 * cancels that work when the view drops below STARTED and relaunches it on the next start, for as
 * long as the view exists.
 */
package app.membership

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

internal class MembershipLifecycleCoroutine(
    private val membershipFragment: MembershipFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(membershipFragment) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The block runs with the repeat scope as its receiver, so it is cancelled together with
        // that scope.
        @Suppress("UNCHECKED_CAST")
        (MembershipLoadCoroutine(membershipFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
}
}
