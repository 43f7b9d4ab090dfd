package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.flow.combine

/**
 * This emits only after both flows have a value, then on each change of either.
 */
suspend fun AllShelfLifeFragment.collectCombined() {
    combine(
        viewModel.snapshot, viewModel.shelfMap
    ) { a, b ->
        Pair(a, b)
    }.collect(ShelfLifeUiUpdater(this, 2))
}
