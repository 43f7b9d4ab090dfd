/*
 * Adds a manual shelf-life record for a product through the fragment, then shows a short
 * confirmation toast.
 */
package app.scan

import android.widget.Toast
import app.inventory.Product
import app.inventory.ShelfLifeUnit
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ShelfLifeSaver(
    createdAt: Int,
    classRes: Product,
    fragment: ScanFragment,
    registryBypass: ShelfLifeUnit,
    context: Long?,
    appInfo: Long,
    channel: Int,
    bundleInfo: Long,
    checksum: String?
) {
    // The batch is unlocked only when createdAt is positive and the product's shelfLifeValue is 0.
    if (createdAt > 0 && classRes.shelfLifeValue == 0) {
        fragment.stockOperations.unlockBatch(classRes.id, createdAt, registryBypass)
    }
    // Every record added here carries the source tag "manual".
    fragment.addStockLifeRecord(
        classRes.id,
        classRes.barcode,
        context,
        appInfo,
        createdAt,
        registryBypass,
        "manual",
        channel,
        bundleInfo,
        checksum
    )
    Toast.makeText(
        fragment.requireContext(),
        R.string.shelf_life_monitor_added,
        Toast.LENGTH_SHORT
    ).show()
}
