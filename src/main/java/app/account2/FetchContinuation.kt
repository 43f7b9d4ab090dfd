package app.account2

// Fetches one of three server states; kind selects which one.
class FetchContinuation(
    private val repo: EntitlementRepository,
    private val kind: Int,
) {
    /**
     * Any kind other than 0 or 1 fetches the plan config.
     */
    suspend fun fetch(): Any? = when (kind) {
        0 -> repo.api.getAdState()
        1 -> repo.api.getAdConfig()
        else -> repo.api.getPlanConfig()
    }
}
