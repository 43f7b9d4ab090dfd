package app.inventory.ui

import androidx.lifecycle.lifecycleScope
import app.context.AppHelpers
import app.inventory.LedgerScope
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import kotlinx.coroutines.launch

/**
 * The inventory tab's stocktake entry, run once the session check passed (kind 0): asks whether to
 * count all products or only the scanned ones, then starts that stocktake, or offers the active one.
 */
class DialogCancelAction(private val fragment: InventoryFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val start = { scope: LedgerScope ->
            fragment.viewLifecycleOwner.lifecycleScope.launch { resumeActiveDraft(fragment, scope) }
            Unit
        }
        AppHelpers.showEntryChoiceDialog(
            fragment.requireContext(),
            R.drawable.ic_stocktake_full, R.string.stocktake_scope_full,
            R.drawable.ic_stocktake_partial, R.string.stocktake_scope_partial,
            { start(LedgerScope.FULL) },
            { start(LedgerScope.PARTIAL) },
        )
    }
}
