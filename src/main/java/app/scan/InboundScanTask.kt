package app.scan

import app.account2.AdFailed
import app.account2.PermissionGranted
import app.account2.QuotaNoBoost

/**
 * Requests the quota action for an inbound scan, publishes it and updates the
 * ad block state; the in-progress flag is always cleared afterwards.
 */
suspend fun ScanViewModel.requestInboundScan() {
    try {
        val action = quotaManager.boostQuota("scan_inbound")
        navigationRequests.trySend(action)
        when (action) {
            is PermissionGranted -> {
                awaitingAd.value = false
                blockReason.value = null
            }
            is QuotaNoBoost -> Unit
            is AdFailed -> {
                // Declining sets a reason only while an ad is awaited; otherwise the block state
                // is left as it is.
                if (awaitingAd.value) {
                    blockReason.value = ScanBlockReason.AD_DECLINED
                }
            }
            else -> Unit
        }
    } finally {
        // Runs even if boostQuota throws or the coroutine is cancelled, so the flag never stays
        // set.
        boostInProgress.value = false
    }
}
