package app.membership

import com.cyrorio.cyravia.ui.commerce.MembershipFragment

suspend fun MembershipFragment.MembershipSubscriptionCoroutine() {
    // Effects are handled one at a time, so a suspended Alipay launch delays the next effect.
    viewModel.effects.collect { handleEffect(it) }
}
