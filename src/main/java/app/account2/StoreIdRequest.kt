/*
 * Runs one API call on a store id chosen by mode: 0 deletes the store, 1 requests an invite, and
 * any other value leaves it. Each response code maps to that action's own result type, returned as
 * Any.
 */
package app.account2

internal class StoreIdRequest(
    private val repo: SyncRepository,
    private val id: Long,
    private val mode: Int,
) {
    suspend operator fun invoke(): Any {
        when (mode) {
            0 -> return run {
                val resp = repo.api.deleteStore(id)
                when (resp.code) {
                    0 -> DeleteStoreResult.Success
                    4000 -> DeleteStoreResult.NotFound
                    else -> DeleteStoreResult.Error
                }
            }
            1 -> return run {
                        val response = repo.api.inviteStoreMember(id)
                        val res = response.data
                        // Code 0 without data counts as Error, like any nonzero code.
                        if (response.code == 0 && res != null) {
                            InviteStoreResult.Success(res)
                        } else {
                            InviteStoreResult.Error
                        }
                    }
            else -> return run {
                        val resp = repo.api.leaveStoreSelf(id)
                        when (resp.code) {
                            0 -> LeaveStoreResult.Success
                            // The same code 4000 that means NotFound on delete means NotMember
                            // when leaving.
                            4000 -> LeaveStoreResult.NotMember
                            else -> LeaveStoreResult.Error
                        }
                    }
        }
    }
}
