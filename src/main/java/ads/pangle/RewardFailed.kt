package ads.pangle

/** Playback failed; reason is the message shown to the user. */
data class RewardFailed(val reason: String) : AdOutcome
