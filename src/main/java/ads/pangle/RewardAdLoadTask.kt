/*
 * Turns the SDK's callback-driven reward video load into a suspending call. It yields
 * AdResult.Ready with the ad, or AdResult.Unavailable carrying a retry message when loading
 * reports an error or throws. The request comes from PangleAdGateway.buildAdRequest with the given
 * user and slot.
 */
package ads.pangle

import android.app.Activity
import android.util.Log
import com.lorradex.result.kv
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PangleAdGateway.loadRewardAdTask(
    activity: Activity,
    slotId: String,
    userId: String,
): AdResult<kv> = suspendCancellableCoroutine { cont ->
    var done = false
    // Both the cached and the loaded callbacks can report the same ad, so only the first call
    // resumes.
    fun resumeOnce(result: AdResult<kv>) {
        if (!done) {
            done = true
            cont.resume(result)
        }
    }
    try {
        val adNative = PAGManager.getInstance().adManager().createAdNative(activity)
        adNative.loadRewardVideoAd(
            PangleAdGateway.buildAdRequest(userId, slotId),
            object : RewardAdCallback {
                override fun onError(code: Int, message: String?) =
                    resumeOnce(AdResult.Unavailable(RewardAdShowOutcome.ShowFailed("广告加载失败，请重试")))

                override fun onRewardVideoCached() = Unit

                override fun onRewardVideoCached(ad: kv) = resumeOnce(AdResult.Ready(ad))

                override fun onRewardVideoLoad(ad: kv) = resumeOnce(AdResult.Ready(ad))
            },
        )
    } catch (e: Throwable) {
        Log.e("PangleAdGateway", "loadRewardVideoAd 异常", e)
        resumeOnce(AdResult.Unavailable(RewardAdShowOutcome.ShowFailed("广告加载失败，请重试")))
    }
}
