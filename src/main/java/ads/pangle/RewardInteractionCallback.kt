/*
 * Resumes one coroutine continuation with the ad outcome. onRewardArrived records the reward
 * state, onPageDismiss resumes with RewardGranted or RewardNotGranted, and onError or onVideoError
 * resumes with an unavailable outcome. finish checks isActive, so only the first resume takes
 * effect and a cancelled continuation is never resumed.
 */
package ads.pangle

import android.os.Bundle
import com.lorradex.result.kv
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Follows one rewarded-ad playback: the reward is noted when it arrives, and the outcome is given
 * when the ad page closes (granted or not), or at once on a playback error.
 */
class RewardInteractionCallback(
    private val cont: CancellableContinuation<AdOutcome>,
) : kv.RewardAdInteractionListener {
    private var rewardValid = false
    private var transId: String? = null

    private fun finish(outcome: AdOutcome) {
        if (cont.isActive) cont.resume(outcome)
    }

    override fun onError(code: Int, msg: String?) = finish(UnavailableOutcome("广告播放出错，请重试"))

    override fun onPageShow() {}

    /**
     * Either a valid reward or a non-blank transaction id counts as granted: for example,
     * rewardValid false with transId set still gives RewardGranted(transId).
     */
    override fun onPageDismiss() = finish(if (rewardValid || !transId.isNullOrBlank()) RewardGranted(transId) else RewardNotGranted)

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
        // The flag is only ever set to true, so a later invalid callback cannot undo an earlier
        // valid one.
        if (isRewardValid) rewardValid = true
        extra?.getString("transId")?.takeIf { it.isNotBlank() }?.let { transId = it }
    }

    override fun onSkipClicked() {}

    override fun onVideoBarClick() {}

    override fun onRewardFinish(rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

    override fun onRewardCountDown(time: Int) {}

    override fun onVideoAdComplete() {}

    override fun onVideoAdContinuePlay() {}

    override fun onVideoAdPlayStart() {}

    override fun onVideoAdPlayEnd() {}

    override fun onVideoError() = finish(UnavailableOutcome("广告播放出错，请重试"))

    override fun onVideoBarShow() {}

    override fun onVideoAdStartPlay() {}

    override fun onVideoAdPaused() {}
}
