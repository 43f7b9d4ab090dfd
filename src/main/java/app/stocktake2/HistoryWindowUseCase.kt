/*
 * Decides whether the rewarded history-window unlock is offered, claims that reward, and widens
 * the history window on the day of an unlock. unlockHistory saves today's day under
 * "historyUnlockDay" in the storage prefs. adjustHistoryWindow reads that key back and compares it
 * with local.today(), so a window widens only after a successful claim made on the same day.
 */
package app.stocktake2

import ads.pangle.CommerceStorage
import ads.pangle.LocalStorage
import app.account2.AdDismissed
import app.account2.AdFailure
import app.account2.AdNotLoaded
import app.account2.AdNotReady
import app.account2.AdTimeout
import app.account2.AdUnavailable
import app.account2.EntitlementRepository
import app.account2.SignInSuccess
import app.policy.AdRewardState
import app.policy.AdState

class HistoryWindowUseCase(
	private val commerceRepository: EntitlementRepository,
	private val local: LocalStorage
) {

	suspend fun isRewardedHistoryEnabled(): Boolean {
		val commerceState = commerceRepository.state.value
		if (commerceState.adConfig.isPlacementEnabled("rewarded_history_window").not()) {
			return false
		}
		// A missing ad state or reward entry leaves remaining null, which counts as enabled; only
		// an exact 0 turns the unlock off.
		val rewardState = (commerceRepository.fetchAdState() as AdState?)?.rewards?.get("history_window") as AdRewardState?
		val remaining = rewardState?.remaining
		return remaining != 0
	}

	/** On the day history was unlocked, a positive window is widened to at least 90. */
	fun adjustHistoryWindow(window: Int): Int {
		val unlockDay = 0 < window && (local as CommerceStorage).prefs.getString("historyUnlockDay", null) == local.today()
		return when {
			unlockDay -> window.coerceAtLeast(90)
			else -> window
		}
	}

	suspend fun unlockHistory(): AdOutcome {
		val commerceState = commerceRepository.state.value
		// Pro users get Success without a claim, so no unlock day is stored for them.
		if (commerceState.entitlement.pro) {
			return UnlockResult.Success
		}
		return when (val status = commerceRepository.claimReward("history_window")) {
			is SignInSuccess -> {
				val storage = local as CommerceStorage
				storage.prefs.edit().putString("historyUnlockDay", storage.today()).apply()
				UnlockResult.Success
			}
			is AdFailure -> AdFailure2(status.reason)
			// AdNotLoaded and any status not listed here, such as a timeout, map to Network.
			AdNotLoaded -> UnlockResult.Network
			AdDismissed -> UnlockResult.Failed
			AdUnavailable -> UnlockResult.AdDisabled
			else -> UnlockResult.Network
		}
	}
}
