/*
 * Collects the view model's orderFlow and passes each emitted payment action to handleEffect one
 * at a time, in order.
 */
package app.membership

import com.cyrorio.cyravia.ui.commerce.MembershipFragment

internal class MembershipSubscriptionCoroutine(
    private val membershipFragment: MembershipFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(membershipFragment) {
    getViewModel().orderFlow.collect { handleEffect(it as PaymentAction) }
}
}
}
