/*
 * Opens the shelf-life dialog for a looked-up product, prefilled from any quantity already
 * recorded for its barcode. It asks the view model for the summed quantity and the first life
 * record. It turns those into the dialog's remaining count, batch text, hint and default
 * quantities, and passes ShelfLifeCallback to handle the entry. ShelfLifeDialogJob wraps the same
 * call so it can be launched as a suspend lambda.
 */
package app.result.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import android.content.Context
import app.hilt.util.UiUtils
import app.inventory.DateFormats
import app.inventory.Product
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun shelfLifeDialogJob(
    context: Context,
    lookupResult: Product,
    recordLimit: Int,
    fragment: ResultFragment
) {
    val barcode = lookupResult.barcode

    // Failures fall back to 0 so the dialog still opens, but cancellation is rethrown so the
    // coroutine still stops.
    val currentQuantity = try {
        fragment.viewModel.totalQuantity(barcode)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        0
    }
    // This is a separate read, so if it fails the batch text is null even when a quantity was
    // found.
    val lifeRecord = try {
        fragment.viewModel.loadRecord(barcode)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        null
    }

    // Example: 4 already recorded with a limit of 10 gives remaining 4, the bound-record hint and
    // defaults [4]. With 0 recorded, remaining is 10, the hint resource is 0 and there are no
    // defaults.
    val usingExistingBatch = currentQuantity > 0
    val effectiveRemaining = if (usingExistingBatch) currentQuantity else recordLimit
    val existingTimeText = lifeRecord?.let { DateFormats.formatBatchNo(it.createTime, it.batchNo) }
    val helperTextRes = if (usingExistingBatch) R.string.shelf_life_record_bound_hint else 0
    val quantityDefaults = if (usingExistingBatch) {
        listOf(currentQuantity)
    } else {
        emptyList()
    }

    // The callback receives recordLimit itself, not effectiveRemaining.
    UiUtils.showShelfLifeDialog(
        context,
        lookupResult,
        null,
        null,
        effectiveRemaining,
        existingTimeText,
        helperTextRes,
        quantityDefaults,
        ShelfLifeCallback(fragment, lookupResult, context, recordLimit),
        220
    )
}

/** [shelfLifeDialogJob] as the result screen's unlock listeners launch it. */
class ShelfLifeDialogJob(
    private val context: Context,
    private val lookupResult: Product,
    private val recordLimit: Int,
    private val fragment: ResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused and the completion is not kept.
     */
    override suspend fun invoke(scope: CoroutineScope) = shelfLifeDialogJob(context, lookupResult, recordLimit, fragment)
}
