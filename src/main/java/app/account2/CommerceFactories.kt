package app.account2

import ads.pangle.BannerAd
import app.payment.WechatPayParams
import app.policy.AdConfig
import app.policy.AdPlacementConfig
import app.policy.AdRewardState
import app.policy.AdState
import app.policy.Entitlement
import app.policy.EntitlementSource
import app.policy.PaymentChannel
import app.policy.PlanConfig
import app.policy.PlanLimits
import app.policy.PlanType
import app.policy.QuotaMetric
import app.policy.QuotaState

// Kotlin-side constructors, with parameter names, for the commerce value classes (Java classes take no
// named arguments); each builds the class with its fields in declaration order.

fun AdState(day: String, rewards: Map<String, AdRewardState>, historyUnlockDays: Int): AdState =
    app.policy.AdState(day, LinkedHashMap(rewards), historyUnlockDays)

fun AdConfig(placements: Map<String, AdPlacementConfig>, version: Int): AdConfig = app.policy.AdConfig(placements, version)

fun PlanConfig(prices: Map<PlanType, Int>, free: PlanLimits, pro: PlanLimits, comingSoon: Set<String>): PlanConfig =
    app.policy.PlanConfig(prices, free, pro, comingSoon)

fun PlanLimits(
    scanPerDay: Int, scanDailyCap: Int, adUnlock: Boolean, showAds: Boolean, storeLimit: Int,
    seatLimit: Int, skuLimit: Int, historyDays: Int, shelfLifeBatches: Int,
): PlanLimits = app.policy.PlanLimits(
    scanPerDay, scanDailyCap, adUnlock, showAds, storeLimit, seatLimit, skuLimit, historyDays, shelfLifeBatches,
)

fun Entitlement(pro: Boolean, plan: PlanType, expiresAt: Long?, proSource: EntitlementSource): Entitlement =
    app.policy.Entitlement(pro, plan, expiresAt, proSource)

fun QuotaState(
    feature: String, metric: QuotaMetric, baseQuota: Int, bonusQuota: Int, dailyCap: Int,
    used: Long, adUsed: Int, isMember: Boolean,
): QuotaState = app.policy.QuotaState(feature, metric, baseQuota, bonusQuota, dailyCap, used, adUsed, isMember)

/** The quota with only used replaced. */
fun QuotaState.withUsed(used: Long): QuotaState = QuotaState.withUsed(this, used)

// planConfig leads so that this differs from the class's own constructor (callers name every argument).
fun CommerceSnapshot(
    planConfig: PlanConfig = PlanConfig.DEFAULT,
    entitlement: Entitlement = Entitlement.EMPTY,
    quotas: Map<String, QuotaState> = emptyMap(),
    day: String = "",
    loaded: Boolean = false,
    planPrices: Map<PlanType, Int> = emptyMap(),
    adConfig: AdConfig = AdConfig.DEFAULT,
): CommerceSnapshot = app.account2.CommerceSnapshot(entitlement, quotas, day, loaded, planPrices, planConfig, adConfig)

fun CommerceSnapshot.copy(
    quotas: Map<String, QuotaState> = this.quotas,
    day: String = this.day,
    planConfig: PlanConfig = this.planConfig,
    adConfig: AdConfig = this.adConfig,
): CommerceSnapshot = app.account2.CommerceSnapshot(entitlement, quotas, day, loaded, planPrices, planConfig, adConfig)

fun OrderSuccess(
    channel: PaymentChannel, orderString: String, outTradeNo: String, plan: String, amountCents: Int,
    wechatParams: WechatPayParams?,
): OrderSuccess = app.account2.OrderSuccess(orderString, outTradeNo, plan, amountCents, channel, wechatParams)

/** The rewarded-ad request as a suspend call: an ads.pangle.AdOutcome (granted, closed early, failed, unavailable). */
suspend fun BannerAd.requestAd(slot: String, userId: String?): Any? = requestAd(slot, userId)
