package app.scan

import app.repository.ScanRejectedException
import app.usage.UsageState

/**
 * Routes a scan: records it on the current record, bumps an existing item or
 * offers the product once, then applies the usage limits.
 */
suspend fun ScanViewModel.routeScan(symbol: String) {
    val result = try {
        productRepository.scan(currentRecordId.value, symbol)
    } catch (error: ScanRejectedException) {
        scanErrors.tryEmit(error.code)
        return
    }
    currentRecordId.value = result.recordId
    scannedSymbols.tryEmit(symbol)
    if (result.isNewRecord) {
        newRecordEvents.tryEmit(Unit)
    }
    val itemId = findItemId(symbol)
    if (itemId == null) {
        // pendingSymbols keeps a product from being offered twice; commitScan removes the symbol
        // so it can be offered again.
        if (autoPromptEnabled.value && !pendingSymbols.contains(symbol)) {
            val product = result.product
            if (product != null) {
                pendingSymbols.add(symbol)
                productPrompts.trySend(product)
            }
        }
    } else {
        itemRepository.dao.adjustQuantity(itemId, 1)
    }
    scanHistory.add(symbol)
    // The use is recorded before the state is read, so this scan counts toward the limit.
    quotaManager.recordUse(symbol)
    when (quotaManager.currentState()) {
        is UsageState.Available -> {
            // The block is cleared only if it was waiting on an ad.
            if (awaitingAd.value) {
                awaitingAd.value = false
                blockReason.value = null
            }
        }
        is UsageState.AdRequired -> showBlock(ScanBlockReason.AD_WINDOW)
        is UsageState.CapReached -> showBlock(ScanBlockReason.DAILY_CAP)
    }
}
