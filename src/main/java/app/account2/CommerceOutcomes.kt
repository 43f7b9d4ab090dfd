package app.account2

import app.policy.QuotaState

/** What a quota boost or spend ends with: PermissionGranted, QuotaNoBoost, QuotaNoAd, AdFailed, or a network/other failure. */
interface AdResult

/** The names EntitlementRepository gives the outcome types of its boosts, reward claims and snapshot refreshes. */
typealias QuotaOutcome = AdResult
typealias RewardOutcome = SignInResult
typealias SnapshotOutcome = SnapshotResult

/** The server refused a boost (5005/5010): the daily boosts are used up; state is the quota as it stands. */
data class QuotaNoBoost(val state: QuotaState?) : AdResult

/** The feature has no ad boost (5006). */
object QuotaNoAd : AdResult

/** A reward claim that did not pay out (the reward screens match these). */
object AdNotLoaded : SignInResult
object AdNotReady : SignInResult
object AdUnavailable : SignInResult
object AdLimitReached : SignInResult
object AdDismissed : SignInResult
object AdTimeout : SignInResult
object AdLoading : SignInResult
object AdCancelled : SignInResult

/** The claim's answers under the names the repository gives them: no envelope, 5014, 5015, 5016, another code. */
typealias RewardEnvelopeMissing = AdNotLoaded
typealias RewardServerBusy = AdNotReady
typealias RewardNotEligible = AdUnavailable
typealias RewardRateLimited = AdLimitReached
typealias RewardUnknownError = AdDismissed

/** Order creation: no response at all, a duplicate order (1005), a frozen (5007) or closed (5008) account, or another code. */
object OrderMissing : OrderResult
object OrderDuplicate : OrderResult
object OrderFrozen : OrderResult
object OrderClosed : OrderResult
object OrderUnknown : OrderResult

/** The redeem's answers under the names the repository gives them: no response, an invalid code (5003), a used code (5004), another code. */
typealias SnapshotMissing = MembershipRedeemNetworkError
typealias SnapshotNotMember = MembershipRedeemInvalid
typealias SnapshotLimited = MembershipRedeemUsed
typealias SnapshotUnknown = MembershipRedeemUnknown
