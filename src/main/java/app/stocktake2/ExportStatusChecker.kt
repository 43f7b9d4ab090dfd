/*
 * Decides whether data export may proceed, reading plan state from the entitlement repository and
 * claiming the data_export reward when the user is not pro.
 */
package app.stocktake2

import app.account2.EntitlementRepository
import app.account2.SignInResult

/**
 * 数据导出的广告奖励状态检查。
 */
class ExportStatusChecker(
    private val commerceRepository: EntitlementRepository,
) {
    suspend fun isRewardedExportEnabled(): Boolean {
        val state = commerceRepository.state.value
        if (!state.adConfig.isPlacementEnabled("rewarded_data_export")) return false
        // The rewards entry is cast to AdRewardState; a missing ad state or a missing key leaves
        // reward null.
        val reward = commerceRepository.fetchAdState()?.rewards?.get("data_export") as app.policy.AdRewardState?
        // 没有奖励信息时视为仍可用，只有剩余次数为 0 时不可用
        return reward?.remaining != 0
    }

    suspend fun getDataExportStatus(): Marker {
        val state = commerceRepository.state.value
        // Pro users succeed without claimReward being called.
        if (state.entitlement.pro) return DataExportStatus.Succeeded

        return when (val result = commerceRepository.claimReward("data_export")) {
            is app.account2.SignInSuccess -> DataExportStatus.Succeeded
            is app.account2.AdFailure -> AdFailure(result.reason)
            app.account2.AdNotReady -> DataExportStatus.RetryLater
            // Any other outcome gives Unavailable, while a busy server gives RetryLater.
            else -> DataExportStatus.Unavailable
        }
    }
}
