/*
 * Stores each item-source map as productNames and rebinds the summary, skipping emissions once the
 * binding is null.
 */
package app.shelflife2

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

/**
 * itemsSource 变化
 */
internal suspend fun ShelfLifeFragment.observeItemsSource() {
    getViewModel().itemsSource.collect { source ->
        if (binding == null) return@collect
        productNames = source as Map<*, *>
        ShelfLifeFragment.bindSummary(this)
    }
}
