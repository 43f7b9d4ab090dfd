package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

/**
 * Suspends the caller for as long as the product flow stays active.
 */
suspend fun ScanFlowEmitNull(fragment: ScanFragment) {
    // Collects the product flow without handling its values.
    fragment.scanViewModel.productsFlow.collect { }
}
