/*
 * When mode is 0, calls the quota reset endpoint with the query and the storage's current day;
 * otherwise it fetches entitlements.
 */
package app.account2

import ads.pangle.CommerceStorage

class ProductLookupJob2(private val service: EntitlementRepository, private val query: String, private val mode: Int) {
    suspend fun run(): com.cyrorio.cyravia.data.remote.dto.ApiEnvelope<*> { return if (mode == 0) { service.api.debugResetQuota(query, (service.local as CommerceStorage).today()) } else service.api.getEntitlements(query) }
}
