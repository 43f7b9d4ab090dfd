/*
 * Requests one ad from the view model's adGateway and times the call in wall-clock milliseconds.
 * It then turns the outcome into a status text, writes that text into the UI state and logs it
 * with the elapsed time.
 */
package app.commerce

import ads.pangle.AdClosedWithoutReward
import ads.pangle.AdGranted
import ads.pangle.UnavailableOutcome
import kotlinx.coroutines.flow.update

/**
 * 激励广告测试（[DevTestViewModel] 的挂起单元）：请求 `debug_ad_test` 广告并记录耗时；调用抛出的任何异常
 * 都按渠道不可用处理。结果文案写回界面状态，并 log 一行（含耗时）。
 */
class DebugAdTestTimingJob(private val viewModel: DevTestViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new DebugAdTestTimingJob(..., null) and launches it. */
    constructor(viewModel: DevTestViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        val startWallMs = System.currentTimeMillis()
        // Any thrown error becomes an UnavailableOutcome carrying its message, or the class's
        // simple name when the message is null, so the state update and log below still run.
        val outcome = try {
            viewModel.adGateway.requestAd("debug_ad_test", null)
        } catch (t: Throwable) {
            UnavailableOutcome("调用异常：${t.message ?: t.javaClass.simpleName}")
        }
        // For example, a start of 1000 and an end of 4250 give tookMs 3250.
        val tookMs = System.currentTimeMillis() - startWallMs
        // Any outcome other than AdGranted or AdClosedWithoutReward is cast to UnavailableOutcome
        // to read its reason.
        val verdict = when (outcome) {
            is AdGranted -> "完成（有效发奖）"
            AdClosedWithoutReward -> "已关闭但未发奖（提前跳过属正常）"
            else -> "渠道不可用：${(outcome as UnavailableOutcome).reason}"
        }
        viewModel.stateFlowSource.update { prev ->
            // Mask 29695 keeps every field but running and lastResult.
            viewModel.buildState(UiState2.copy(prev as UiState2, null, false, false, false, false, false, verdict, null, null, null, 29695))
        }
        viewModel.log("结果：$verdict（耗时 ${tookMs}ms）")
    }
}
