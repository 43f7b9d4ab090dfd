package app.policy

/** Paywall decision that lets the action run: no ad and no membership prompt. */
object Allow : PaywallAction {
    override fun toString(): String = "Allow"
}
