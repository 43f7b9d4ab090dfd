/*
 * Runs StocktakeDraftCreateJob on the view model's draft repository and the given ledger scope,
 * then branches on the DraftResult it returns. The create job suspends, so the screen reacts only
 * after it has finished.
 */
package app.inventory.ui

import android.content.Intent
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity
import app.account2.DraftBlocked
import app.account2.DraftCreated
import app.account2.DraftResult
import app.account2.StocktakeDraftCreateJob
import app.callbacks.ChoiceCallback
import app.common.AppUtils
import app.shelflife.DeferredActionRunner
import app.inventory.LedgerScope
import app.util.ViewUtils

// Opens the newly created draft, or asks whether to continue or abandon the one already active.
suspend fun resumeActiveDraft(fragment: InventoryFragment, ledger: LedgerScope) {
    val vm = fragment.getViewModel()
    val repo = vm.draftRepository
    val result: DraftResult = StocktakeDraftCreateJob(repo, ledger).run()
    when (result) {
        is DraftCreated -> {
            val draftId = result.draft.id
            // The new draft's id travels to StocktakeCountActivity as the "draftId" extra.
            val intent = Intent(fragment.requireContext(), StocktakeCountActivity::class.java).putExtra("draftId", draftId)
            fragment.startActivity(intent)
        }
        is DraftBlocked -> {
            val existing = result.existing
            // The callback built from DeferredActionRunner receives the existing draft,
            // ShelfLifeViewModel(fragment, 4) follows the abandon label, and the final arguments
            // are passed unchanged.
            AppUtils.showConfirmDialog(fragment.requireContext(), R.string.stocktake_active_exists_title, R.string.stocktake_active_exists_msg, object : ChoiceCallback { override fun invoke(): Any? = DeferredActionRunner(existing, 1, fragment).invoke() }, R.string.stocktake_continue, 0, R.string.stocktake_abandon, ShelfLifeViewModel(fragment, 4), false, null, 544)
        }
    }
}
