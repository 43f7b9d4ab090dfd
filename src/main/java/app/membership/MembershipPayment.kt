package app.membership

import app.account2.OrderSuccess
import app.alipay.AlipayPayer
import app.policy.PaymentChannel
import app.policy.PlanType
import com.cyrorio.cyravia.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The membership view model's purchase and load coroutines, started from Java with
// new X(viewModel, ..., null).

/** Clears the paying flag of the membership screen state. */
private fun MembershipViewModel.setPaying(paying: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val flow = planState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    while (true) {
        val current = flow.value as UiState
        // Mask 29 keeps every field but paying.
        if (flow.compareAndSet(current, UiState.copy(current, null, paying, null, null, null, 29))) return
    }
}

/** Puts the repository's entitlement, prices and plan config into the screen state. */
private fun MembershipViewModel.applySnapshot() {
    @Suppress("UNCHECKED_CAST")
    val flow = planState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    val snapshot = commerce.state.value
    while (true) {
        val current = flow.value as UiState
        // Mask 18 keeps paying and the pay channel.
        val next = UiState.copy(current, snapshot.entitlement, false, snapshot.planPrices, snapshot.planConfig, null, 18)
        if (flow.compareAndSet(current, next)) return
    }
}

/**
 * Creates the order for the plan on the channel and hands the screen a LaunchAlipay effect; a
 * missing plan or a failed order clears paying and shows a message instead.
 */
class PaymentResultContinuation(
    private val viewModel: MembershipViewModel,
    private val plan: PlanType?,
    private val channel: PaymentChannel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = if (plan == null || plan == PlanType.UNKNOWN) null else viewModel.commerce.createOrder(plan.name, channel)
        val effect: PaymentAction = if (result is OrderSuccess) {
            LaunchAlipay(result.orderString)
        } else {
            viewModel.setPaying(false)
            ShowMessage(R.string.pay_order_failed)
        }
        @Suppress("UNCHECKED_CAST")
        (viewModel.orderEvents as kotlinx.coroutines.channels.SendChannel<Any?>).send(effect)
    }
}

/** Follows the repository's commerce state into the membership screen state. */
class ErrorEvent(
    private val viewModel: MembershipViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commerce.state.collect { viewModel.applySnapshot() }
    }
}

/** Reloads entitlements and the plan config from the server when the screen shows. */
class ReloadStateContinuation(
    private val viewModel: MembershipViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commerce.refreshAllQuotas()
        viewModel.commerce.fetchPlanConfig()
        viewModel.applySnapshot()
    }
}

/** Alipay's answer: paid orders refresh the entitlement, others report that payment did not finish. */
suspend fun MembershipViewModel.onAlipayResult(resultStatus: String?) {
    setPaying(false)
    val paid = resultStatus == AlipayPayer.STATUS_PAID
    if (paid) {
        commerce.refreshAllQuotas()
        applySnapshot()
    }
    @Suppress("UNCHECKED_CAST")
    (orderEvents as kotlinx.coroutines.channels.SendChannel<Any?>)
        .send(ShowMessage(if (paid) R.string.pay_result_success else R.string.pay_result_unpaid))
}

/** WeChat Pay's result code: 0 paid (entitlements reload when the screen resumes), -2 cancelled, other failed. */
fun MembershipViewModel.onWechatPayResult(code: Int) {
    setPaying(false)
    @Suppress("UNCHECKED_CAST")
    (orderEvents as kotlinx.coroutines.channels.SendChannel<Any?>)
        .trySend(ShowMessage(if (code == 0) R.string.pay_result_success else R.string.pay_result_unpaid))
}
