package app.scan

import kotlin.coroutines.Continuation
import app.inventory.Product
import app.inventory.ProductSearchCriteria
import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanCodeQueryRunner(barcode: String, fragment: ScanFragment): List<Product> =
    fragment.scanViewModel.let { vm ->
        val code = barcode.trim()
        if (code.isEmpty()) emptyList() else vm.stockRepository.searchProducts(
            null, code, ProductSearchCriteria.CREATE_TIME, 8, 0
        )
    }

/** The manual dialog's barcode search (products whose barcode, name or remark contain it), as the scan screen hands it on. */
class ScanCodeQueryRunner(private val fragment: ScanFragment) : suspend (String) -> List<Product> {
    constructor(fragment: ScanFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(barcode: String) = ScanCodeQueryRunner(barcode, fragment)
}
