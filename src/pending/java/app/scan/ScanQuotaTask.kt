/*
 * Fills the product form for a scanned code from a local product when that product has text.
 * Otherwise it uses a remote lookup, whose ad-required and quota-exhausted results show a dialog
 * or toast and whose other results go to DbUtil, with the closed flag rechecked first.
 */
package app.scan

import android.content.Context
import android.widget.Toast
import app.database.migration.SyncQueueDao
import app.inventory.Product
import app.shared.DbUtil
import app.shared.FullScreenAdCallback
import app.stocktake2.AdRequired
import app.stocktake2.LookupResult
import app.stocktake2.QuotaExhausted
import com.cyrorio.cyravia.R
import kotlin.jvm.internal.Ref

suspend fun ScanQuotaTask(
    findLocalProduct: suspend (String) -> Product?,
    code: String,
    isClosed: Ref.BooleanRef,
    binding: SyncQueueDao,
    imageRef: Ref.ObjectRef<String?>,
    lookupRemote: suspend (String) -> LookupResult,
    showAdWatchedDialog: () -> Unit,
    context: Context,
    density: Float,
    adCallback: FullScreenAdCallback,
) {
        // A locally known product with a name or description is used directly.
        val localProduct = findLocalProduct(code)
        // A close during the local lookup stops everything, including the remote fallback.
        if (isClosed.element) return

        // If both name and description are blank, even a found product goes to the remote lookup.
        if (localProduct != null && (!localProduct.name.isBlank() || !localProduct.description.isBlank())) {
            DbUtil.fillProductFields(binding, localProduct)
            imageRef.element = localProduct.imageUrl
            DbUtil.showProductImage(imageRef, binding, density)
            return
        }

        // Otherwise fall back to the remote lookup.
        val result = lookupRemote(code)
        when (result) {
            // These two outcomes are shown even if the form closed meanwhile.
            AdRequired -> showAdWatchedDialog()
            QuotaExhausted -> Toast.makeText(context, R.string.quota_pool_exhausted_toast, Toast.LENGTH_SHORT).show()
            else -> if (!isClosed.element) {
                DbUtil.handleLookupResult(isClosed, binding, adCallback, imageRef, density, code, result)
            }
        }
    }
