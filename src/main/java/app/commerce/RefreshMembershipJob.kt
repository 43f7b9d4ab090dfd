package app.commerce

/**
 * 刷新（[CommerceViewModel] 的挂起单元）：调 [BoostGateway.refreshAllQuotas] 从后端刷新额度与会员状态，
 * 界面随 [BoostGateway.state] 的发射重渲染。
 */
class RefreshMembershipJob(private val viewModel: CommerceViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new RefreshMembershipJob(..., null) and launches it. */
    constructor(viewModel: CommerceViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // The result is ignored; updates arrive only through the gateway's state.
        viewModel.commerce.refreshAllQuotas()
    }
}
