package app.scan

import android.content.Context
import app.dialog.DialogManualStockInBinding
import app.shared.DbUtil
import app.shared.ShelfUnitSelector
import app.stockin.ManualStockIn
import app.stocktake2.CloudUnavailable
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The manual stock-in dialog's handling of a scanned barcode (launched by [BarcodeScanCallback]): a product the
 * store already has, with a name or description, fills the dialog from its record; otherwise the cloud archive
 * fills what it knows, and a used-up daily lookup limit (5011) offers the inbound quota dialog ([onLookupLimit]).
 * Nothing is touched once the dialog has closed ([isClosed]).
 */
class ScannedBarcodeTask(
    private val searchArchive: SymbolSearch,
    private val barcode: String,
    private val isClosed: Ref.BooleanRef,
    private val binding: DialogManualStockInBinding,
    private val imageRef: Ref.ObjectRef<Any?>,
    private val findLocal: SymbolLookup,
    private val onLookupLimit: () -> Any?,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val cornerRadius: Float,
    private val unitSelector: ShelfUnitSelector,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = findLocal(barcode)
        if (isClosed.element) return
        if (product != null && (!product.name.isNullOrBlank() || !product.description.isNullOrBlank())) {
            DbUtil.fillSearchFields(binding, product)
            // Stored before applyDensity, which shows the picture from this holder.
            imageRef.element = product.imageUrl
            DbUtil.applyDensity(imageRef, binding, cornerRadius)
            return
        }
        val outcome = searchArchive(barcode)
        if (isClosed.element) return
        if (outcome == CloudUnavailable) {
            onLookupLimit()
        } else {
            ManualStockIn.fillFromArchive(isClosed, binding, unitSelector, imageRef, cornerRadius, barcode, outcome)
        }
    }
}
