/*
 * Shows the loading layout while the view model is saving and hides it otherwise, then refreshes
 * the empty state.
 */
package app.shelflife2

import android.view.View

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

/**
 * saving → 进度条
 */
internal suspend fun ShelfLifeFragment.observeRefreshing() {
    getViewModel().saving.collect { refreshing ->
        if (binding == null) return@collect
        binding.layoutLoading?.visibility =
            if (refreshing) View.VISIBLE else View.GONE
        ShelfLifeFragment.updateEmptyState(this)
    }
}
