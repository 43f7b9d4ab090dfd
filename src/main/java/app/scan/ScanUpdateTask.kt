package app.scan

import app.repository.ScanRejectedException
import app.policy.Allow
import app.policy.ShowAd
import app.policy.ShowMember

/**
 * Routes a scan: records it on the current record, bumps an existing item or
 * offers the product once, then applies the usage limits.
 */
suspend fun ScanViewModel.routeScan(symbol: String) {
    val result = try {
        productRepository.checkCanArchive(currentRecordId.value, symbol)
    } catch (error: ScanRejectedException) {
        scanErrors.tryEmit(error.code)
        return
    }
    currentRecordId.value = result.recordId
    scannedSymbols.tryEmit(symbol)
    if (result.restoredFromArchive) {
        newRecordEvents.tryEmit(Unit)
    }
    val itemId = findItemId(symbol)
    if (itemId == null) {
        // Offered only while the shelf-monitor toggle (isSaving) is on. pendingSymbols keeps a product
        // from being offered twice; commitScan removes the symbol so it can be offered again.
        if (isSaving.value == true && !pendingSymbols.contains(symbol)) {
            val product = result.product
            if (product != null) {
                pendingSymbols.add(symbol)
                lookupRequests.trySend(product)
            }
        }
    } else {
        database.database.lifeRecordDao.adjustQuantity(itemId, 1)
    }
    scanHistory.add(symbol)
    // The use is recorded before the state is read, so this scan counts toward the limit.
    quotaManager.recordScan(symbol)
    when (quotaManager.scanStatus()) {
        Allow -> {
            // The block is cleared only if it was waiting on an ad.
            if (awaitingAd.value) {
                awaitingAd.value = false
                blockReason.value = null
            }
        }
        is ShowAd -> showBlock(ScanBlockReason.AD_WINDOW)
        is ShowMember -> showBlock(ScanBlockReason.DAILY_CAP)
    }
}
