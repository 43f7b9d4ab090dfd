package app.scan

import app.inventory.Product
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlin.coroutines.Continuation

/**
 * Looks up [symbol] through the product repository.
 */
suspend fun ScanFragment.symbolLookup(symbol: String) =
    scanViewModel.productRepository.findBySymbol(symbol)

/** The local product lookup as the scan screen hands it to the manual dialog's barcode task. */
class SymbolLookup(private val fragment: ScanFragment) : suspend (String) -> Product? {
    constructor(fragment: ScanFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(symbol: String) = fragment.symbolLookup(symbol)
}
