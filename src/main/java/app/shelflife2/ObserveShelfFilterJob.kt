/*
 * Updates the tabs for each mode emission and refreshes the empty state while the binding exists.
 */
package app.shelflife2

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

/**
 * mode 变化
 */
internal suspend fun ShelfLifeFragment.observeFilter() {
    getViewModel().mode.collect { filter ->
        if (binding == null) return@collect
        updateTabs(filter)
        ShelfLifeFragment.updateEmptyState(this)
    }
}
