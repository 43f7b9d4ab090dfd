/*
 * Runs one API call chosen by mode: 0 boosts quota, 1 claims a reward, and any other value redeems
 * the trimmed primary as a code; secondary is passed to every call.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.RedeemRequestDto

internal class ApiCallCoroutine(
    private val repository: EntitlementRepository,
    private val primary: String,
    private val secondary: String,
    private val mode: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> repository.api.boostQuota(primary, secondary)
            1 -> repository.api.claimReward(primary, secondary)
            else -> repository.api.redeemCode(RedeemRequestDto(primary.trim()), secondary)
        }
    }
}
