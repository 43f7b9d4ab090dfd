/*
 * Asks the API for a contribution status and, when the wrapped call yields an ApiSuccess, copies
 * six fields of its data into ContributionOk; any other outcome returns None.
 */
package app.stocktake2

import app.auth.PageLoadedEvent as ApiSuccess
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class ContributionStatusFetcher(private val api: CyraViaApi) {

    suspend fun fetchContributionStatus(status: String): ContributionStatusResult {
        val result = requestEnvelope { api.getContributionStatus(status) }
        if (result is ApiSuccess) {
            val data = result.data
            return ContributionOk(data.archiveExists, data.hasPending, data.canSubmit, data.existing, data.editable, data.pendingOwn)
        }
        return ContributionStatusResult.None
    }
}
