package ads.pangle

/** The ad was closed before the reward was earned (skipped or left early). */
object RewardNotGranted : AdOutcome

/** The name the quota boost and reward claims read this outcome under. */
typealias AdIncomplete = RewardNotGranted

/** The name the ad test bench reads this outcome under. */
typealias AdClosedWithoutReward = RewardNotGranted
