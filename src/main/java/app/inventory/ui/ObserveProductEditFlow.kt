/*
 * Hands each productEditFlow value to ResumeActiveDraftCollector built with argument 0.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.ProductEditFragment

suspend fun observeProductEditFlow(fragment: ProductEditFragment) {
    fragment.getViewModel().productEditFlow.collect(ResumeActiveDraftCollector(fragment, 0))
}
