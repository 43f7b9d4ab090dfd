/*
 * Shows a loaded reward video and suspends until the outcome is known. The result is Completed
 * once a valid reward arrives or the video plays to its end, and ShowFailed on an error, a video
 * error or the page closing first. The listener is registered before showRewardVideoAd is called,
 * so no early callback is missed. A done flag limits the continuation to one resume, and a
 * rewarded flag lets only the first success count. Since the first resume wins, closing the page
 * after a reward still returns Completed.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.lorradex.result.kv
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PangleAdGateway.showRewardAdTask(
    rewardAd: kv,
    activity: Activity,
): RewardAdShowOutcome = suspendCancellableCoroutine { cont ->
    var done = false
    val resumeOnce: (RewardAdShowOutcome) -> Unit = { result ->
        if (!done) {
            done = true
            cont.resume(result)
        }
    }
    var rewarded = false
    rewardAd.setRewardAdInteractionListener(
        object : RewardAdInteractionListener {
            override fun onError(code: Int, msg: String?) {
                resumeOnce(RewardAdShowOutcome.ShowFailed("广告播放失败，本次邀请未生效，请重试"))
            }

            override fun onPageShow() = Unit

            // Dismissal reports failure only when no reward or completion came first; after that,
            // resumeOnce ignores it.
            override fun onPageDismiss() {
                resumeOnce(RewardAdShowOutcome.ShowFailed("广告播放失败，本次邀请未生效，请重试"))
            }

            // Only a valid reward counts. An invalid one leaves the coroutine waiting for
            // completion, an error or the page closing.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
                if (isRewardValid && !rewarded) {
                    rewarded = true
                    resumeOnce(RewardAdShowOutcome.Completed)
                }
            }

            override fun onSkipClicked() = Unit

            override fun onVideoBarClick() = Unit

            override fun onRewardFinish(rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) = Unit

            override fun onRewardCountDown(time: Int) = Unit

            // Reaching the end of the video counts as success even if no valid reward callback
            // arrived.
            override fun onVideoAdComplete() {
                if (!rewarded) {
                    rewarded = true
                    resumeOnce(RewardAdShowOutcome.Completed)
                }
            }

            override fun onVideoAdContinuePlay() = Unit

            override fun onVideoAdPlayStart() = Unit

            override fun onVideoAdPlayEnd() = Unit

            override fun onVideoError() {
                resumeOnce(RewardAdShowOutcome.ShowFailed("广告播放失败，本次邀请未生效，请重试"))
            }

            override fun onVideoBarShow() = Unit

            override fun onVideoAdStartPlay() = Unit

            override fun onVideoAdPaused() = Unit
        },
    )
    // A throw from showRewardVideoAd yields a different message from the playback failures above.
    try {
        rewardAd.showRewardVideoAd(activity)
    } catch (e: Throwable) {
        Log.e("PangleAdGateway", "showRewardVideoAd 异常", e)
        resumeOnce(RewardAdShowOutcome.ShowFailed("广告展示失败，请重试"))
    }
}
