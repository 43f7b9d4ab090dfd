/*
 * Reports reportedCount to the remote quota API for the status's feature, tagged with requestId,
 * and returns the API's response.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.QuotaReportRequestDto
import com.cyrorio.cyravia.data.remote.dto.QuotaStatusDto

class QuotaReportJob(
    private val remote: EntitlementRepository,
    private val status: QuotaStatusDto,
    private val reportedCount: Long,
    private val requestId: String,
) {
    // Args: remote, status, reportedCount, requestId
    suspend fun invokeSuspend() =
        remote.api.reportQuota(
            status.feature,
            QuotaReportRequestDto(reportedCount),
            requestId,
        )
}
