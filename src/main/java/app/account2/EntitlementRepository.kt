/*
 * Keeps one in-memory CommerceSnapshot holding the entitlement, per-feature quotas, plan prices,
 * plan config and ad config in a StateFlow. At construction it is seeded from an entitlement JSON
 * cached in preferences, and it is replaced whenever the server answers a redeem or refresh. Usage
 * counted on the device (a counter or a set of distinct barcodes per feature) is merged with
 * server usage by taking the larger value. Redeem, order creation, the entitlement refresh and
 * quota boosts run under one Mutex so their server calls and writes do not interleave. Rewarded
 * ads are shown first, and their token is then sent to the server to boost a quota or claim a
 * reward.
 */
package app.account2

import ads.pangle.AdIncomplete
import ads.pangle.AdSuccess
import ads.pangle.BannerAd
import ads.pangle.CommerceStorage
import ads.pangle.LocalStorage
import ads.pangle.UnavailableOutcome
import app.auth.RemoteOutcome
import app.auth.CyraViaApi
import app.data.SessionStore
import app.payment.WechatPayParams
import app.policy.AdConfig
import app.policy.AdPlacementConfig
import app.policy.AdRewardState
import app.policy.AdState
import app.policy.Entitlement
import app.policy.EntitlementSource
import app.policy.PaymentChannel
import app.policy.PaywallAction
import app.policy.Allow
import app.policy.PlanConfig
import app.policy.PlanLimits
import app.policy.PlanType
import app.policy.QuotaMetric
import app.policy.QuotaState
import app.policy.ShowAd
import app.policy.ShowMember
import app.cyravia.support.remote
import app.cyravia.support.runAndLogSuspend
import com.google.gson.Gson
import com.cyrorio.cyravia.data.remote.dto.EntitlementResponseDto
import com.cyrorio.cyravia.data.remote.dto.PlanLimitsDto
import com.cyrorio.cyravia.data.remote.dto.QuotaStatusDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * 会员权益与限额仓储。
 *
 * 负责维护统一的 [CommerceSnapshot]，在离线时从本地缓存恢复，在联网时
 * 刷新
 */
class EntitlementRepository(
    val api: CyraViaApi,
    val local: LocalStorage,
    private val gson: Gson,
    val adGateway: BannerAd,
    private val session: SessionStore,
) {
    /**
     * 私有可写状态流：所有权益、配额、配置的统一真源。
     */
    private val stateHolder = MutableStateFlow(CommerceSnapshot())

    /**
     * 配额刷新互斥锁。
     */
    private val refreshMutex = Mutex()

    // ==================== 公开状态流 ====================

    val state: StateFlow<CommerceSnapshot> = stateHolder.asStateFlow()

    // ==================== 初始化 ====================

    init {
        // 从本地缓存恢复权益快照（允许离线查看）
        val json = (local as CommerceStorage).prefs.getString("snapshot", null)
        // If the cached JSON fails to parse, runCatching swallows the error and the state stays
        // the default CommerceSnapshot; loaded=false marks the restored state as cached rather
        // than fetched.
        if (json != null) {
            runCatching {
                gson.fromJson(json, EntitlementResponseDto::class.java)
            }.getOrNull()?.let { dto ->
                stateHolder.value = buildState(dto, false)
            }
        }
    }

    /**
     * Returns null both on a network failure (runAndLogSuspend's default) and on a non-zero code;
     * the result is only mapped into AdRewardState entries under the same keys and never written
     * into the snapshot.
     */
    suspend fun fetchAdState(): AdState? {
        val response = runAndLogSuspend(null) { api.getAdState() } ?: return null
        val data = response.data
        if (response.code != 0 || data == null) return null
        return AdState(
            day = data.day,
            rewards = data.rewards.mapValues { (_, value) ->
                AdRewardState(
                    value.key,
                    value.enabled,
                    value.dailyCap,
                    value.used,
                    value.remaining,
                    value.unlockedToday,
                )
            },
            historyUnlockDays = data.historyUnlockDays,
        )
    }

    /**
     * Replaces the quota stored under the exact feature string, not a normalized key, and stamps
     * the whole snapshot with today's day, so getQuota will then trust every stored used value
     * without recomputing it.
     */
    fun updateQuota(quotaDto: QuotaStatusDto): QuotaState {
        val current = stateHolder.value
        val quotaState = toQuotaState(quotaDto, current.entitlement.pro)
        stateHolder.value = current.copy(
            quotas = current.quotas + (quotaDto.feature to quotaState),
            day = (local as CommerceStorage).today(),
        )
        return quotaState
    }

    // 轮询服务端配额，最多 6 次，每次先等待 1 秒再刷新
    suspend fun waitForQuota(feature: String, minRemaining: Int): QuotaOutcome {
        // In the worst case this costs about six seconds plus six full refreshAllQuotas round
        // trips before giving up.
        repeat(6) {
            delay(1000L)
            refreshAllQuotas()
            val q = getQuota(feature)
            // Remaining must be strictly above the baseline taken before the boost: with 2 left
            // beforehand, polling stops only once 3 or more are reported.
            if (q != null && q.remainingAllowance() > minRemaining) {
                return PermissionGranted(q)
            }
        }
        // boostQuota treats this outcome as the cue to fall back to spendRemoteQuota with the ad
        // token.
        return MembershipRedeemOther
    }

    /**
     * The ad is requested before the lock is taken; the boost call runs under the lock, and code
     * 5012 yields null, so polling starts only after the lock is released. That order matters
     * because waitForQuota calls refreshAllQuotas, which takes the same Mutex, and a kotlinx Mutex
     * is not reentrant.
     */
    suspend fun boostQuota(feature: String): QuotaOutcome {
        val current = adGateway.requestAd(
            slot = "quota_boost",
            userId = session.userId?.toString(),
        )
        // Every outcome other than AdSuccess returns early; the else branch uses a RewardFailed
        // reason when the outcome is one, or a generic message otherwise.
        val ticket = when (current) {
            is AdSuccess -> current.token
            is AdIncomplete -> return AdFailed("需完整观看广告才能提额")
            is UnavailableOutcome -> return AdFailed(current.reason)
            else -> return AdFailed((current as? ads.pangle.RewardFailed)?.reason ?: "广告暂不可用")
        }
        // The baseline is captured before the server call so polling can detect an increase; an
        // unknown quota gives a baseline of 0.
        val snapshot = getQuota(feature)
        val minRemaining = snapshot?.remainingAllowance() ?: 0
        return refreshMutex.withLock {
            val today = (local as CommerceStorage).today()
            val response = runAndLogSuspend(null) {
                api.boostQuota(feature, today)
            } ?: return@withLock MembershipRedeemNetwork

            val data = response.data
            when {
                response.code == 0 && data != null ->
                    PermissionGranted(updateQuota(data))
                // QuotaNoBoost carries the current quota, which may be null if the feature is not
                // in the snapshot.
                response.code == 5005 || response.code == 5010 ->
                    QuotaNoBoost(getQuota(feature))
                response.code == 5006 -> QuotaNoAd
                // 5012：转入轮询等待额度生效
                response.code == 5012 -> null
                else -> MembershipRedeemOther
            }
        } ?: waitForQuota(feature, minRemaining).let { outcome ->
            if (outcome == MembershipRedeemOther && !ticket.isNullOrBlank()) {
                // The fallback spends the ad token only when polling saw no increase and a
                // non-blank token exists; network and other outcomes from polling are returned as
                // they are.
                spendRemoteQuota(feature, ticket)
            } else {
                outcome
            }
        }
    }

    /**
     * Receives the short slot name from claimReward, while the ad request itself used the prefixed
     * slot; nothing here updates the snapshot.
     */
    suspend fun fetchRewardState(
        slot: String,
        ticket: String,
    ): RewardOutcome {
        val response = runAndLogSuspend(null) {
            api.claimReward(slot, ticket)
        } ?: return RewardEnvelopeMissing

        val data = response.data
        // A missing body with code 0 falls to RewardUnknownError, as does any code other than
        // 5014, 5015 and 5016.
        if (response.code != 0 || data == null) {
            return when (response.code) {
                5014 -> RewardServerBusy
                5015 -> RewardNotEligible
                5016 -> RewardRateLimited
                else -> RewardUnknownError
            }
        }
        val state = AdState(
            day = data.day,
            rewards = data.rewards.mapValues { (_, value) ->
                AdRewardState(
                    value.key,
                    value.enabled,
                    value.dailyCap,
                    value.used,
                    value.remaining,
                    value.unlockedToday,
                )
            },
            historyUnlockDays = data.historyUnlockDays,
        )
        // The success result wraps an AdState built the same way as in fetchAdState.
        return SignInSuccess(state)
    }

    suspend fun claimReward(slotName: String): RewardOutcome {
        // Only three slot names are accepted; any other name returns before an ad is shown.
        val slot = when (slotName) {
            "history_window" -> "reward_history_window"
            "data_export" -> "reward_data_export"
            "shelf_batch" -> "reward_shelf_batch"
            else -> return RewardUnknownError
        }
        val s = session.userId?.toString()
        val current = adGateway.requestAd(slot = slot, userId = s)
        val ticket = when (current) {
            is AdSuccess -> current.token
            is AdIncomplete -> return AdFailure("需完整观看广告才能领取")
            is UnavailableOutcome -> return AdFailure(current.reason)
            else -> return AdFailure((current as? ads.pangle.RewardFailed)?.reason ?: "广告暂不可用")
        }
        // A null or blank token is rejected here so the server is never asked to claim without
        // one.
        if (ticket.isNullOrBlank()) {
            return AdFailure("广告奖励凭证缺失，请稍后重试")
        }
        return fetchRewardState(slotName, ticket)
    }

    /**
     * Runs under the shared lock; a network failure gives OrderMissing, and only code 0 with a
     * body builds an OrderSuccess.
     */
    suspend fun createOrder(
        planId: String,
        paymentChannel: PaymentChannel,
    ): OrderResult {
        return refreshMutex.withLock {
            val response = runAndLogSuspend(null) {
                api.createOrder(com.cyrorio.cyravia.data.remote.dto.PayOrderCreateRequestDto(planId, paymentChannel.code))
            } ?: return@withLock OrderMissing

            val data = response.data
            when {
                response.code == 0 && data != null -> {
                    // Any channel string other than "WECHAT" is mapped to ALIPAY.
                    OrderSuccess(
                        orderString = data.orderString,
                        outTradeNo = data.outTradeNo,
                        plan = data.plan,
                        amountCents = data.amountCents,
                        channel = if (data.channel == "WECHAT") PaymentChannel.WECHAT else PaymentChannel.ALIPAY,
                        wechatParams = if (data.channel == "WECHAT") {
                            // These params are built only for the WECHAT channel; each absent
                            // field becomes an empty string rather than null.
                            WechatPayParams(
                                appId = data.wechatAppId ?: "",
                                partnerId = data.wechatPartnerId ?: "",
                                prepayId = data.wechatPrepayId ?: "",
                                packageValue = data.wechatPackage ?: "",
                                nonceStr = data.wechatNonceStr ?: "",
                                timestamp = data.wechatTimeStamp ?: "",
                                sign = data.wechatSign ?: "",
                            )
                        } else null,
                    )
                }
                response.code == 1005 -> OrderDuplicate
                response.code == 5007 -> OrderFrozen
                response.code == 5008 -> OrderClosed
                else -> OrderUnknown
            }
        }
    }

    /** Redeems the membership code [feature] (the dev-test screen's redeem, D1); the answer is the new entitlement snapshot. */
    suspend fun refreshFeature(feature: String): SnapshotOutcome {
        // The code is trimmed before sending; codes 5003 and 5004 have their own results, and
        // every other failure gives SnapshotUnknown.
        return refreshMutex.withLock {
            val today = (local as CommerceStorage).today()
            val response = runAndLogSuspend(null) {
                api.redeemCode(com.cyrorio.cyravia.data.remote.dto.RedeemRequestDto(feature.trim()), today)
            } ?: return@withLock SnapshotMissing

            val dto = response.data
            if (response.code != 0 || dto == null) {
                return@withLock when (response.code) {
                    5003 -> SnapshotNotMember
                    5004 -> SnapshotLimited
                    else -> SnapshotUnknown
                }
            }
            // Persisting the raw DTO lets the next construction restore this snapshot through
            // init.
            val json = gson.toJson(dto)
            (local as CommerceStorage).prefs.edit()
                .putString("snapshot", json)
                .apply()
            val storage = local as CommerceStorage
            val editor = storage.prefs.edit()
                .putLong("lastRefreshAt", System.currentTimeMillis())
            // The editor is passed to pruneStale before apply, so whatever it stages is written in
            // the same apply as the timestamp.
            storage.pruneStale(editor)
            editor.apply()
            // loaded=true marks the state as fetched, while buildState keeps the current plan and
            // ad config.
            val newState = buildState(dto, true)
            stateHolder.value = newState
            SnapshotSuccess(newState)
        }
    }

    /**
     * Plan and ad config are fetched first, outside the lock, each failing silently; a failed
     * entitlement call then leaves the snapshot untouched.
     */
    suspend fun refreshAllQuotas() {
        fetchPlanConfig()
        fetchAdConfig()

        refreshMutex.withLock {
            val today = (local as CommerceStorage).today()
            val response = runAndLogSuspend(null) { api.getEntitlements(today) } ?: return@withLock
            val dto = response.data
            if (response.code != 0 || dto == null) return@withLock

            val reportedQuotas = mutableMapOf<String, QuotaStatusDto>()

            // Each quota with positive device usage is reported, and a successful answer replaces
            // that quota; for example, local 3 on "scan_inbound" sends 3 and keeps whatever the
            // server returns.
            for (q in dto.quotas) {
                val localUsed = usage(q.feature, QuotaMetric.parseQuotaMetric(q.metric))
                // Zero usage on the device skips the report call entirely.
                if (localUsed <= 0L) continue

                val reportResponse = runAndLogSuspend(null) {
                    api.reportQuota(q.feature, com.cyrorio.cyravia.data.remote.dto.QuotaReportRequestDto(localUsed), today)
                }

                // A failed or non-zero report keeps the original server quota for that feature.
                val reported = reportResponse?.takeIf { it.code == 0 }?.data
                if (reported != null) {
                    reportedQuotas[q.feature] = reported
                }
            }

            val mergedDto = if (reportedQuotas.isNotEmpty()) {
                dto.copy(quotas = dto.quotas.map { original ->
                    reportedQuotas[original.feature] ?: original
                })
            } else {
                dto
            }

            val json = gson.toJson(mergedDto)
            val storage = local as CommerceStorage
            storage.prefs.edit()
                .putString("snapshot", json)
                .apply()
            val editor = storage.prefs.edit()
                .putLong("lastRefreshAt", System.currentTimeMillis())
            storage.pruneStale(editor)
            editor.apply()
            // buildState carries over the plan and ad config just fetched above and again takes
            // the larger of device and server usage.
            stateHolder.value = buildState(mergedDto, true)
        }
    }

    /**
     * Maps codes the same way as boostQuota, except there is no polling branch, so 5012 here ends
     * as MembershipRedeemOther.
     */
    suspend fun spendRemoteQuota(
        feature: String,
        ticket: String,
    ): QuotaOutcome {
        return refreshMutex.withLock {
            val today = (local as CommerceStorage).today()
            val response = runAndLogSuspend(null) {
                api.boostQuotaFallback(feature, ticket, today)
            } ?: return@withLock MembershipRedeemNetwork
            val data = response.data
            when {
                response.code == 0 && data != null ->
                    PermissionGranted(updateQuota(data))
                response.code == 5005 || response.code == 5010 ->
                    QuotaNoBoost(getQuota(feature))
                response.code == 5006 -> QuotaNoAd
                else -> MembershipRedeemOther
            }
        }
    }

    /**
     * Runs without the lock; device usage is cleared first, then the in-memory quota is zeroed,
     * and only then is the server asked to reset it.
     */
    suspend fun resetFeature(feature: String): Boolean {
        val storage = local as CommerceStorage
        storage.prefs.edit()
            .remove(storage.usedKey(feature))
            .remove(storage.barcodeKey(feature))
            .apply()
        val current = stateHolder.value
        // Returns false when the feature is not in the snapshot, although its device keys have
        // already been removed.
        val quota = findQuota(feature, current.quotas) ?: return false
        val reset = quota.withUsed(0)
        stateHolder.value = current.copy(quotas = current.quotas + (quota.feature to reset))
        return when (val outcome = remote { api.debugResetQuota(feature, (local as CommerceStorage).today()) }) {
            is RemoteOutcome.Success -> {
                // Because device usage was just cleared, the larger-of merge in updateQuota lets
                // the server's value win.
                updateQuota(outcome.value)
                true
            }
            is RemoteOutcome.Failure -> false
            is RemoteOutcome.Unusable -> false
        }
    }

    /**
     * A missing quota allows the scan, and an unlimited one always allows it; for limited quotas
     * the daily cap is checked before the total allowance.
     */
    fun scanStatus(): PaywallAction {
        val quota = getQuota("scan_inbound") ?: return Allow
        val used = quota.used
        if (!quota.isUnlimited()) {
            // A dailyCap of 0 skips this check; with cap 10 and used 10 the result is ShowMember
            // even if the total allowance is larger.
            if (quota.dailyCap > 0 && used >= quota.dailyCap) {
                return ShowMember(quota)
            }
            if (used >= quota.totalAllowance()) {
                return ShowAd(quota)
            }
        }
        return Allow
    }

    /**
     * Only adConfig is replaced, and a failure keeps the previous config.
     */
    suspend fun fetchAdConfig() {
        val response = runAndLogSuspend(null) { api.getAdConfig() } ?: return
        val data = response.data
        if (response.code != 0 || data == null) return

        val adConfig = AdConfig(
            placements = data.placements.mapValues { (_, dto) ->
                AdPlacementConfig(
                    dto.enabled,
                    dto.dailyCap,
                    dto.unlockDays,
                    dto.minIntervalHours,
                )
            },
            version = data.version,
        )

        val current = stateHolder.value
        stateHolder.value = current.copy(adConfig = adConfig)
    }

    suspend fun fetchPlanConfig() {
        val response = runAndLogSuspend(null) { api.getPlanConfig() } ?: return
        val data = response.data
        if (response.code != 0 || data == null) return

        // A key that parses to UNKNOWN or a price of 0 or less is dropped from the map.
        val prices = data.prices.mapNotNull { (key, value) ->
            val plan = PlanType.parsePlanType(key)
                .takeIf { it != PlanType.UNKNOWN && value > 0 }
                ?: return@mapNotNull null
            plan to value
        }.toMap()
        val config = PlanConfig(
            prices = prices,
            free = data.free.toLimits(),
            pro = data.pro.toLimits(),
            comingSoon = data.comingSoon.toSet(),
        )

        val current = stateHolder.value
        stateHolder.value = current.copy(planConfig = config)
    }

    /**
     * On the snapshot's day the larger of stored and device usage wins (stored 5 and device 3
     * stays 5); on a later day device usage alone is used (3).
     */
    fun updateScanInbound() {
        val current = stateHolder.value
        val key = "scan_inbound"
        val quota = findQuota(key, current.quotas) ?: return
        val usedRaw = quota.used
        val usedTotal = usage(quota.feature, quota.metric)
        val used = if (current.day == (local as CommerceStorage).today()) {
            maxOf(usedRaw, usedTotal)
        } else {
            usedTotal
        }
        // Skips the state emission when nothing changed.
        if (used == usedRaw) return
        val updated = quota.withUsed(used)
        stateHolder.value = current.copy(quotas = current.quotas + (key to updated))
    }

    /**
     * Without a quota, or for any metric other than DISTINCT_BARCODE, every scan increments a
     * counter; otherwise a barcode counts only the first time it is seen.
     */
    fun recordScan(barcode: String) {
        val quota = getQuota("scan_inbound")
        val storage = local as CommerceStorage
        if (quota == null || quota.metric != QuotaMetric.DISTINCT_BARCODE) {
            val usedKey = storage.usedKey("scan_inbound")
            val editor = storage.prefs.edit()
                .putLong(usedKey, storage.prefs.getLong(usedKey, 0L) + 1L)
            storage.pruneStale(editor)
            editor.apply()
            updateScanInbound()
            return
        }
        // The set read from preferences is copied, and a new set is written instead of changing
        // the one preferences returned.
        val set = (storage.prefs.getStringSet(storage.barcodeKey(quota.feature), null)?.toSet() ?: emptySet())
        // A repeated barcode returns early, leaving both preferences and state unchanged.
        if (set.contains(barcode)) return
        val editor = storage.prefs.edit()
            .putStringSet(storage.barcodeKey(quota.feature), set + barcode)
        storage.pruneStale(editor)
        editor.apply()
        updateScanInbound()
    }

    /**
     * On the snapshot's day the stored quota is returned as it is; on any other day its used value
     * is replaced by device usage alone.
     */
    fun getQuota(feature: String): QuotaState? {
        val current = stateHolder.value
        val quota = findQuota(feature, current.quotas) ?: return null
        val today = (local as CommerceStorage).today()
        return if (current.day == today) {
            quota
        } else {
            quota.withUsed(usage(quota.feature, quota.metric))
        }
    }

    /**
     * Only planConfig survives; the entitlement, quotas and adConfig return to defaults, and the
     * device usage keys are not removed.
     */
    fun clearSnapshot() {
        (local as CommerceStorage).prefs.edit().remove("snapshot").apply()
        stateHolder.value = CommerceSnapshot(
            planConfig = stateHolder.value.planConfig,
        )
    }

    // ==================== 辅助 ====================

    private fun findQuota(key: String, map: Map<String, QuotaState>): QuotaState? {
        // An exact key match wins; otherwise the first entry whose lowercased key, stripped of "_"
        // and "-", matches, so "scan_inbound" also finds "ScanInbound" or "scan-inbound".
        map[key]?.let { return it }
        return map.entries.firstOrNull { normalizeKey(it.key) == normalizeKey(key) }?.value
    }

    private fun normalizeKey(value: String): String =
        value.lowercase().replace("_", "").replace("-", "")

    /**
     * DISTINCT_BARCODE counts the stored set's size; every other metric reads the counter; an
     * absent key gives 0.
     */
    private fun usage(feature: String, metric: QuotaMetric): Long {
        val storage = local as CommerceStorage
        return if (metric == QuotaMetric.DISTINCT_BARCODE) {
            val set = storage.prefs.getStringSet(storage.barcodeKey(feature), null)
            (set?.toSet() ?: emptySet()).size.toLong()
        } else {
            storage.prefs.getLong(storage.usedKey(feature), 0L)
        }
    }

    private fun buildState(
        dto: EntitlementResponseDto,
        loaded: Boolean,
    ): CommerceSnapshot {
        // Plan and ad config are read from the current state, so the call in init keeps the
        // defaults.
        val current = stateHolder.value
        val preservedPlanConfig = current.planConfig
        val preservedAdConfig = current.adConfig

        val pro = dto.pro
        val quotas = dto.quotas.associate { q ->
            q.feature to toQuotaState(q, pro)
        }

        val plan = PlanType.parsePlanType(dto.plan)
        // The timestamp is parsed as an ISO local date-time without an offset and read as UTC; an
        // unparseable value gives a null expiresAt.
        val expiresAt = dto.expiresAt?.let { raw ->
            runCatching {
                LocalDateTime.parse(raw)
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli()
            }.getOrNull()
        }

        val entitlement = Entitlement(
            pro = pro,
            plan = plan,
            expiresAt = expiresAt,
            proSource = dto.proSource.let { sourceRaw ->
                when {
                    // A null source is SELF when pro is true and NONE otherwise; the comparisons
                    // ignore case and surrounding spaces, and unknown values become NONE.
                    sourceRaw == null -> if (pro) EntitlementSource.SELF else EntitlementSource.NONE
                    sourceRaw.trim().uppercase() == "SELF" -> EntitlementSource.SELF
                    sourceRaw.trim().uppercase() == "STORE_OWNER" -> EntitlementSource.STORE_OWNER
                    else -> EntitlementSource.NONE
                }
            },
        )

        // The day is always today, even for a snapshot restored from cache, so getQuota then
        // trusts the restored used values.
        val today = (local as CommerceStorage).today()

        return CommerceSnapshot(
            entitlement = entitlement,
            quotas = quotas,
            day = today,
            loaded = loaded,
            planPrices = dto.planPrices.mapNotNull { (key, value) ->
                val plan = PlanType.parsePlanType(key)
                    .takeIf { it != PlanType.UNKNOWN && value > 0 }
                    ?: return@mapNotNull null
                plan to value
            }.toMap(),
            planConfig = preservedPlanConfig,
            adConfig = preservedAdConfig,
        )
    }

    /**
     * used is the larger of device and server usage: device 4 and server 7 gives 7, device 9 and
     * server 7 gives 9.
     */
    private fun toQuotaState(dto: QuotaStatusDto, active: Boolean) = QuotaState(
        feature = dto.feature,
        metric = QuotaMetric.parseQuotaMetric(dto.metric),
        baseQuota = dto.freeInitial,
        bonusQuota = dto.adWindow,
        dailyCap = dto.dailyCap,
        used = maxOf(
            usage(dto.feature, QuotaMetric.parseQuotaMetric(dto.metric)),
            dto.used,
        ),
        adUsed = dto.boostUsed,
        isMember = active,
    )

    /**
     * Copies the limits field for field into the domain type.
     */
    private fun PlanLimitsDto.toLimits() = PlanLimits(
        scanPerDay = scanPerDay,
        scanDailyCap = scanDailyCap,
        adUnlock = adUnlock,
        showAds = showAds,
        storeLimit = storeLimit,
        seatLimit = seatLimit,
        skuLimit = skuLimit,
        historyDays = historyDays,
        shelfLifeBatches = shelfLifeBatches,
    )
}
