/*
 * Hands each shelfLifeFlow value to ResumeActiveDraftCollector built with argument 1.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.ProductEditFragment

suspend fun observeProductFlow(fragment: ProductEditFragment) {
    fragment.getViewModel().shelfLifeFlow.collect(ResumeActiveDraftCollector(fragment, 1))
}
