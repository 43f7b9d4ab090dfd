/*
 * Collects ProductEditUi values for ProductEditFragment. Every value passes the same checks first:
 * loading states and a null binding are skipped, and the fragment's group list is replaced. With
 * kind 0, a missing product shows a toast and finishes the activity. Otherwise the product is
 * copied into the form, the unit picker and the selected groups once, guarded by hasPendingEdits.
 */
package app.inventory.ui

import android.widget.Toast
import app.format.PriceFormatter
import app.inventory.ProductGroup
import app.media.UnitPicker
import app.media.UnitStyle
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the edit screen's state: kind 0 fills the form from the loaded product (once, before the
 * user edits), kind 1 refreshes the group list the tags and the picker use.
 */
class ResumeActiveDraftCollector(private val fragment: ProductEditFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val ui = value as ProductEditUi
        // The view model starts with loading set to true, so nothing runs until loadGroups has
        // published real data.
        if (ui.loading || fragment.binding == null) return
        @Suppress("UNCHECKED_CAST")
        fragment.groups = ui.groups as List<ProductGroup>
        if (kind != 0) {
            fragment.updateGroupTags()
            return
        }
        val product = ui.product
        // The product is null when findProduct found no row for the edited id.
        if (product == null) {
            Toast.makeText(fragment.requireContext(), R.string.product_detail_deleted, Toast.LENGTH_SHORT).show()
            fragment.requireActivity().finish()
            return
        }
        // This is true after the first fill, so later kind 0 values, such as the reload after a
        // save, only update the stored groups.
        if (fragment.hasPendingEdits) return
        val b = fragment.binding
        ProductEditFragment.setTextIfEmpty(b.etProductName, product.name.orEmpty())
        ProductEditFragment.setTextIfEmpty(b.etProductRemark, product.remarkName.orEmpty())
        ProductEditFragment.setTextIfEmpty(b.etProductBarcode, product.barcode.orEmpty())
        ProductEditFragment.setTextIfEmpty(b.etProductSpec, product.spec.orEmpty())
        ProductEditFragment.setTextIfEmpty(b.etProductManufacturer, product.manufacturer.orEmpty())
        ProductEditFragment.setTextIfEmpty(b.etProductMemo, product.memo.orEmpty())
        // A shelf life or low-stock threshold of 0 or below leaves its field as it is, and so does
        // a null price. For example, a shelfLifeValue of 12 writes "12".
        if (product.shelfLifeValue > 0) ProductEditFragment.setTextIfEmpty(b.etProductShelfLife, product.shelfLifeValue.toString())
        product.retailPriceJiao?.let { ProductEditFragment.setTextIfEmpty(b.etRetailPrice, PriceFormatter.format(it)) }
        product.costPriceJiao?.let { ProductEditFragment.setTextIfEmpty(b.etCostPrice, PriceFormatter.format(it)) }
        if (product.lowStockThreshold > 0) ProductEditFragment.setTextIfEmpty(b.etLowStock, product.lowStockThreshold.toString())
        fragment.imageUrl = product.imageUrl
        fragment.defaultUnit = product.unit
        fragment.setupUnitViews()
        fragment.nearExpiryDays = product.nearExpiryDays
        // The day / month / year buttons pick the shelf-life unit that save and the near-expiry text read.
        fragment.unitPicker = UnitPicker.buildUnitPicker(b.btnUnitDay, b.btnUnitMonth, b.btnUnitYear, product.shelfLifeUnit,
            UnitStyle.GREEN_GRAY) { _: Any? -> fragment.updateNearExpiryText() }
        // The list is cleared first so the selection matches the product's groupIds, with nothing
        // kept from before.
        fragment.selectedGroupIds.clear()
        @Suppress("UNCHECKED_CAST")
        (fragment.selectedGroupIds as MutableList<Any?>).addAll(product.groupIds as List<Any?>)
        // The form now holds the product; later emissions leave the user's typing alone.
        fragment.hasPendingEdits = true
        // These redraws come after every assignment above, so they run on this product's values.
        fragment.updateGroupTags()
        fragment.updateNearExpiryText()
        fragment.loadProductImage()
    }
}
