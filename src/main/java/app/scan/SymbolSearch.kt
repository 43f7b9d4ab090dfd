package app.scan

import app.stocktake2.ArchiveOutcome
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlin.coroutines.Continuation

/** Searches for [symbol] through the product repository's API. */
suspend fun ScanFragment.symbolSearch(symbol: String) =
    scanViewModel.productRepository.lookupArchive(symbol)

/** The cloud archive lookup as the scan screen hands it to the manual dialog's barcode task. */
class SymbolSearch(private val fragment: ScanFragment) : suspend (String) -> ArchiveOutcome {
    constructor(fragment: ScanFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(symbol: String) = fragment.symbolSearch(symbol)
}
