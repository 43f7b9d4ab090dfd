package app.commerce

/**
 * 重置今日计数（[DevTestViewModel] 的挂起单元）：调 [BoostGateway.resetFeature]（`scan_inbound`），
 * 返回值表示服务端是否已同步 → [DevTestViewModel.updateQuota] 刷新额度 → log 一行。
 */
class ScanInboundResetJob(private val viewModel: DevTestViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new ScanInboundResetJob(..., null) and launches it. */
    constructor(viewModel: DevTestViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        val synced = viewModel.commerce.resetFeature("scan_inbound")
        // Quota is refreshed before logging, even when only the local reset took effect.
        viewModel.updateQuota()
        viewModel.log(
            if (synced) {
                "已清零今日计数（本地 + 服务端已同步）"
            } else {
                "已清零今日计数（仅本地；服务端调试开关未开或网络失败）"
            },
        )
    }
}
