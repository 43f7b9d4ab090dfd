/*
 * Discards the stocktake draft through the inventory view model's draft repository, then confirms
 * it with a short toast.
 */
package app.inventory.ui

import android.widget.Toast
import app.account2.StocktakeDraftDiscardJob
import app.util.ViewUtils
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun abandonStocktake(fragment: InventoryFragment) {
    val vm = fragment.getViewModel()
    StocktakeDraftDiscardJob(0, vm.draftRepository).run()
    // The toast appears only after run returns, so nothing is shown if the discard throws.
    Toast.makeText(fragment.requireContext(), R.string.stocktake_abandoned, Toast.LENGTH_SHORT).show()
}
