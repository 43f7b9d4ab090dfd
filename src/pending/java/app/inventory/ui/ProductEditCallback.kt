package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.ProductEditFragment

/**
 * Results of the edit screen's pickers: kind 1 the chosen group ids, kind 2 the chosen stock unit,
 * kind 5 the uploaded image's URL. Kind 0 (take a photo / pick from the gallery) goes to the
 * screen's image holder (stateHolder), which has no picker entry yet, so it changes nothing here.
 */
class ProductEditCallback(private val fragment: ProductEditFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                fragment.selectedGroupIds.clear()
                @Suppress("UNCHECKED_CAST")
                (fragment.selectedGroupIds as MutableList<Any?>).addAll(value as Collection<Any?>)
                fragment.updateGroupTags()
            }
            2 -> {
                fragment.defaultUnit = value as String
                fragment.binding?.tvStockUnit?.text = value
            }
            5 -> {
                fragment.imageUrl = value as String?
                if (fragment.binding != null) fragment.loadProductImage()
            }
        }
    }
}
