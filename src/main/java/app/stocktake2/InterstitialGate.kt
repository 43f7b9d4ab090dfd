/*
 * Reads the interstitial placement's settings from the current entitlement state and reads the
 * show counters from CommerceStorage preferences. The daily count uses a key built from today's
 * date. Checks run in order: subscriber or disabled placement, daily cap, minimum interval, and
 * then ad availability. The counter and the last-shown time are written only when the ad is
 * available, so a true result means this show has already been recorded.
 */
package app.stocktake2

import ads.pangle.BannerAd
import ads.pangle.CommerceStorage
import ads.pangle.LocalStorage
import javax.inject.Inject
import app.account2.EntitlementRepository

/** 提交后插屏广告的展示判定：非会员、已开启、未超每日次数与最小间隔且广告可用时展示，并记录次数与时间。 */
class InterstitialGate @Inject constructor(
    private val commerceRepository: EntitlementRepository,
    private val local: LocalStorage,
    private val adGateway: BannerAd,
) {
    suspend fun shouldShowInterstitial(nowMs: Long): Boolean {
        val snapshot = commerceRepository.state.value
        // A missing placement counts as disabled, with a cap of 0 and an interval of 0.
        val placement = snapshot.adConfig.placements[PLACEMENT_INTERSTITIAL] as app.policy.AdPlacementConfig?
        val enabled = placement?.enabled == true
        val dailyCap = placement?.dailyCap ?: 0
        val minIntervalHours = placement?.minIntervalHours ?: 0

        val storage = local as CommerceStorage
        val capacityKey = INTERSTITIAL_KEY_PREFIX + storage.today()
        val sessionCount = storage.prefs.getInt(capacityKey, 0)
        val lastShownAt = storage.prefs.getLong(INTERSTITIAL_LAST_AT, 0L)

        // A dailyCap of 0 means there is no daily limit.
        if (snapshot.entitlement.pro || !enabled || (dailyCap > 0 && sessionCount >= dailyCap)) {
            return false
        }
        // lastShownAt of 0 means the ad has never been shown. A minIntervalHours of 2 requires
        // 7,200,000 ms since the last show.
        if (minIntervalHours > 0 && lastShownAt > 0L && nowMs - lastShownAt < minIntervalHours * 3_600_000L) {
            return false
        }
        // An exception from checkAvailability counts as unavailable, and nothing is recorded.
        val available = runCatching {
            adGateway.checkAvailability(PLACEMENT_INTERSTITIAL)
        }.getOrDefault(false)
        if (available) {
            // 广告返回后重新读取当天键与计数
            val counterStorage = local as CommerceStorage
            val countKey = INTERSTITIAL_KEY_PREFIX + counterStorage.today()
            val prefs = counterStorage.prefs
            val editor = prefs.edit()
                .putInt(countKey, prefs.getInt(countKey, 0) + 1)
                .putLong(INTERSTITIAL_LAST_AT, System.currentTimeMillis())
            // Stale keys are pruned on the same editor, so the count, the timestamp and the
            // pruning are saved together by one asynchronous apply.
            counterStorage.pruneStale(editor)
            editor.apply()
        }
        return available
    }

    companion object {
        const val PLACEMENT_INTERSTITIAL = "interstitial_after_submit"
        private const val INTERSTITIAL_KEY_PREFIX = "interstitial_"
        private const val INTERSTITIAL_LAST_AT = "interstitialLastAt"
    }
}
