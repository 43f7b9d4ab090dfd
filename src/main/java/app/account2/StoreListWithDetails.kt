/*
 * Loads every store and then each store's members, pairing them as TeamWithMembers; a nonzero code
 * or null list gives null, and a null member result becomes an empty list.
 */
package app.account2

import app.cyravia.support.runAndLogSuspend

internal class StoreListWithDetails(private val repo: SyncRepository) {
    suspend operator fun invoke(): List<TeamWithMembers>? {
        val response = repo.api.listStores()
        val list = response.data
        if (response.code != 0 || list == null) return null
        // Members are fetched one store at a time, so n stores cost n+1 requests.
        return list.map { store ->
            val membersResp = runAndLogSuspend(null) { repo.api.listStoreMembers(store.id).data }
            val members =
                membersResp.orEmpty()
            TeamWithMembers(store, members)
        }
    }
}

/** The team list load SyncRepository.loadTeams runs inside runAndLogSuspend (Java builds it as new LoadTeamsLambda(repo, null)). */
class LoadTeamsLambda(
    private val repo: SyncRepository,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> List<TeamWithMembers>? {
    /**
     * The continuation argument is never stored or used.
     */
    override suspend fun invoke(): List<TeamWithMembers>? = StoreListWithDetails(repo)()
}
