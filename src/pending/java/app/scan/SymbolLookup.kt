package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

/**
 * Looks up [symbol] through the product repository.
 */
suspend fun ScanFragment.symbolLookup(symbol: String) =
    scanViewModel.productRepository.findBySymbol(symbol)
