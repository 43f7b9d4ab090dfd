/*
 * Runs one store API call chosen by mode and maps its response code to a result. Mode 0 creates a
 * store named by the trimmed code, and any other mode joins a store with that code. The return
 * type is Any, so callers must check which result family they got back.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.CreateStoreRequest
import com.cyrorio.cyravia.data.remote.dto.JoinStoreRequest

internal class StoreApiCall(
    private val repo: SyncRepository,
    private val code: String,
    private val mode: Int,
) {
    suspend operator fun invoke(): Any {
        when (mode) {
            0 -> return run {
                val resp = repo.api.createStore(
                CreateStoreRequest(name = code.trim()),
            )
                val data = resp.data
                when {
                    // Success needs code 0 and a non-null payload; code 0 with null data becomes
                    // Failure.
                    resp.code == 0 && data != null -> StoreActionResult.Success(data)
                    resp.code == 5009 -> StoreActionResult.LimitReached
                    resp.code == 4000 -> StoreActionResult.NotFound
                    resp.code == 1005 -> StoreActionResult.Forbidden
                    else -> StoreActionResult.Failure
                }
            }
            else -> return run {
                        // The join code is sent as given, without the trim that create applies.
                        val resp = repo.api.joinStore(JoinStoreRequest(code))
                        val data = resp.data
                        when {
                            // Here too, code 0 without data becomes Error.
                            resp.code == 0 && data != null -> JoinStoreResult.Success(data)
                            resp.code == 1003 -> JoinStoreResult.AlreadyMember
                            resp.code == 5000 -> JoinStoreResult.InvalidCode
                            else -> JoinStoreResult.Error
                        }
                    }
        }
    }
}
