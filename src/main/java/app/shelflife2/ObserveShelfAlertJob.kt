/*
 * Pushes each filtered row list into the adapter while the binding exists, then refreshes the
 * empty-state view.
 */
package app.shelflife2

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

/**
 * filteredItems → batchAdapter
 */
internal suspend fun ShelfLifeFragment.observeItems() {
    getViewModel().filteredItems.collect { items ->
        if (binding == null) return@collect
        adapter.submitList(items)
        ShelfLifeFragment.updateEmptyState(this)
    }
}
