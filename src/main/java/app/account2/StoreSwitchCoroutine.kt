/*
 * Switches or renames a store through the remote API. A successful switch writes the new tokens
 * and the current store into the session first. The session refresh, store-change notification and
 * quota refresh then follow, in that order.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.UpdateStoreRequest

suspend fun storeSwitchCoroutine(repo: AccountRepository, storeId: Long): StoreSwitchResult {
        val session = repo.session
    val resp = repo.api.switchStore(storeId)
    val switched = resp.data
    // Code 0 with null data also counts as failure, and in that case the session is left
    // untouched.
    if (resp.code != 0 || switched == null) return StoreSwitchResult.Failed
    session.setAccessToken(switched.accessToken)
    session.setRefreshToken(switched.refreshToken)
    session.setCurrentStore(switched.store.id, switched.store.name)
    repo.refreshSession()
    repo.storeChanges.onStoreChanged(switched.store.id)
    // Quotas are refreshed only when entitlements is non-null.
    repo.entitlements?.refreshAllQuotas()
    return StoreSwitchResult.Switched
    }

suspend fun storeUpdateCoroutine(team: TeamRepository, storeId: Long, name: String): StoreResult {
        val resp = team.api.updateStore(storeId, UpdateStoreRequest(name))
    val store = resp.data
    // Success needs code 0 and non-null data; otherwise code 4000 gives Forbidden and any other
    // result gives Failed.
    return if (resp.code == 0 && store != null) {
        // 改名的是当前店铺时，同步本地保存的当前店铺名
        if (storeId == team.session.currentStoreIdFlow.value) {
            team.session.prefs.edit().putString("currentStoreName", store.name).apply()
        }
        StoreFetchSuccess(store)
    } else if (resp.code == 4000) StoreResult.Forbidden
    else StoreResult.Failed
}
