package ads.pangle

/** The reward was verified (or arrived with a transaction id); token is that id for the server claim. */
data class RewardGranted(val token: String?) : AdOutcome

/** The name the quota boost and reward claims read the granted outcome under. */
typealias AdSuccess = RewardGranted

/** The name the ad test bench reads the granted outcome under. */
typealias AdGranted = RewardGranted
