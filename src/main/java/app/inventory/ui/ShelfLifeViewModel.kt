package app.inventory.ui

import androidx.lifecycle.lifecycleScope
import app.callbacks.ChoiceCallback
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import kotlinx.coroutines.launch

/** A choice of the inventory tab's active-stocktake dialog: kind 4 abandons the active stocktake. */
class ShelfLifeViewModel(private val fragment: InventoryFragment, private val kind: Int) : ChoiceCallback {
    override fun invoke(): Any {
        if (kind == 4) fragment.viewLifecycleOwner.lifecycleScope.launch { abandonStocktake(fragment) }
        return Unit
    }
}
