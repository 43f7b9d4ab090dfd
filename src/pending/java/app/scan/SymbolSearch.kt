package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

/** Searches for [symbol] through the product repository's API. */
suspend fun ScanFragment.symbolSearch(symbol: String) =
    scanViewModel.productRepository.api.search(symbol)
