package app.commerce

/** One-off events of the dev-test screen's redeem flow, handled by DevTestFlowAdapter. */
interface CommerceEvent

/** The membership code was redeemed. Failures are RedeemFailed. */
object RedeemSucceeded : CommerceEvent
