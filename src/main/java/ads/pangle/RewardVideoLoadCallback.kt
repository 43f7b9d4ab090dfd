package ads.pangle

import F2.AdNative
import com.lorradex.result.kv
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/** Ends a live reward-ad load: the cached ad, or the SDK's error as an unavailable result. */
class RewardVideoLoadCallback(
    private val claimed: Ref.BooleanRef,
    private val cont: CancellableContinuation<AdLoadResult>,
) : AdNative.RewardAdCallback {
    override fun onError(code: Int, message: String?) {
        PangleAdGateway.resumeWithAdResult(claimed, cont, UnavailableLoadResult(UnavailableOutcome("暂无可用广告，请稍后重试")))
    }

    override fun onRewardVideoLoad(ad: kv?) {
    }

    override fun onRewardVideoCached() {
    }

    /** The ad is shown only once its video is cached. */
    override fun onRewardVideoCached(ad: kv?) {
        if (ad != null) PangleAdGateway.resumeWithAdResult(claimed, cont, LoadedAdResult(ad))
    }
}
