package app.scan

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
