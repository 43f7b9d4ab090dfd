/*
 * Stores each product emission as summary and rebinds the summary view while the binding exists.
 */
package app.shelflife2

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

/**
 * 产品信息变化
 */
internal suspend fun ShelfLifeFragment.observeProductState() {
    getViewModel().productState.collect { product ->
        if (binding == null) return@collect
        summary = product
        ShelfLifeFragment.bindSummary(this)
    }
}
