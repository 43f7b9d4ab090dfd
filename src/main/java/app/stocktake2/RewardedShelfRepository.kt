/*
 * Checks for and records rewarded unlocks of shelf batches through the entitlement repository. One
 * call reports whether the placement is enabled and rewards remain. The other claims a reward,
 * bumps a local per-batch counter on success, and maps each claim outcome to a selector outcome.
 */
package app.stocktake2

import ads.pangle.LocalStorage
import app.account2.AdCancelled
import app.account2.AdFailure
import app.account2.AdLimitReached
import app.account2.AdLoading
import app.account2.AdNotReady
import app.account2.AdUnavailable
import app.account2.EntitlementRepository
import app.account2.SignInSuccess

class RewardedShelfRepository(
  private val commerce: EntitlementRepository,
  private val localStore: LocalStorage,
) {
  suspend fun hasRewardedShelfBatch(): Boolean {
    if (!commerce.state.value.adConfig.isPlacementEnabled("rewarded_shelf_batch")) return false
    val state = commerce.fetchAdState()
    // Only a remaining count of exactly 0 blocks the batch. A missing ad state or reward entry
    // yields null, which is not 0, so it counts as available.
    return (state?.rewards?.get("shelf_batch") as app.policy.AdRewardState?)?.remaining != 0
  }

  suspend fun recordBatchUnlock(batchId: Long): RewardedShelfPaySelectorOutcome {
    // Pro users skip the reward claim and the local counter entirely.
    if (commerce.state.value.entitlement.pro) return RewardedShelfPaySelectorOutcome.Recorded
    return when (val result = commerce.claimReward("shelf_batch")) {
      is SignInSuccess -> {
        // Counts the unlocks stored locally for this batch
        localStore.incrementBatchUnlock(batchId)
        RewardedShelfPaySelectorOutcome.Recorded
      }
      is AdFailure ->
        ContributionFailure(result.reason)
      AdLoading ->
        RewardedShelfPaySelectorOutcome.Loading
      AdNotReady ->
        RewardedShelfPaySelectorOutcome.NotReady
      AdLimitReached ->
        RewardedShelfPaySelectorOutcome.LimitReached
      else ->
        RewardedShelfPaySelectorOutcome.Unavailable
    }
  }
}
