/*
 * Sends the from–to expiry range to the API and returns Updated on response code 0, otherwise
 * Failed.
 */
package app.account2

internal class UpdateExpiryRange(
    private val repo: SyncRepository,
    private val from: Long,
    private val to: Long,
) {
    suspend operator fun invoke(): Any {
        val response = repo.api.updateExpiryRange(from, to)
        return if (response.code == 0) {
            ExpiryUpdateResult.Updated
        } else {
            ExpiryUpdateResult.Failed
        }
    }
}
