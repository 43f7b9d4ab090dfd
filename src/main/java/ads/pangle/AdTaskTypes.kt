package ads.pangle

import com.lorradex.result.kv
import com.lorradex.result.uq

/*
 * The ad SDK's readable names that the load and show tasks (RewardAdLoadTask, RewardAdShowTask,
 * FullScreenAdLoadTask) use, over the ad stand-in in stubs/sdk/java (F2, com.lorradex).
 */
typealias FullScreenVideoAd = uq
typealias FullScreenVideoAdCallback = F2.AdNative.FullScreenVideoAdCallback
typealias RewardAdCallback = F2.AdNative.RewardAdCallback
typealias RewardAdInteractionListener = kv.RewardAdInteractionListener
typealias AdLoadType = F2.t_2

/** The SDK's entry: getInstance().adManager() is the ad manager that creates loaders. */
class PAGManager private constructor() {
    fun adManager(): F2.E_2 = F2.E_2.a.v()

    companion object {
        private val instance = PAGManager()

        fun getInstance() = instance
    }
}

/** An ad request (slot), built field by field as PangleAdGateway.buildAdRequest fills it. */
object AdRequest {
    class LoadBuilder {
        private val slot = F2.b_2().apply { m = true }

        fun setCodeId(codeId: String) = apply { slot.a = codeId }
        fun setAdCount(count: Int) = apply { slot.f = count }
        fun setSupportDeepLink(support: Boolean) = apply { slot.g = support }
        fun setExpectWidth(width: Int) = apply { slot.b = width }
        fun setExpectHeight(height: Int) = apply { slot.c = height }
        fun setExpressViewSize(width: Float, height: Float) = apply { slot.d = width; slot.e = height }
        fun setUserId(userId: String) = apply { slot.j = userId; slot.u = userId }
        fun setOrientation(orientation: Int) = apply { slot.k = orientation }
        fun setAdLoadType(type: AdLoadType) = apply { slot.v = type }
        fun build(): F2.b_2 = slot
    }
}

/** How a reward-ad load ended: the ad, or the outcome to report instead. */
sealed interface AdResult<out T> {
    data class Ready<T>(val ad: T) : AdResult<T>
    data class Unavailable(val outcome: RewardAdShowOutcome) : AdResult<Nothing>
}

/** How showing a reward ad ended. */
sealed interface RewardAdShowOutcome : AdOutcome {
    object Completed : RewardAdShowOutcome
    data class ShowFailed(val message: String) : RewardAdShowOutcome
}
