/*
 * Hands each draftFlow value to ImageAnalysisUseCase built with argument 1.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun observeDraftFlow(fragment: InventoryFragment) {
    fragment.getViewModel().draftFlow.collect(ImageAnalysisUseCase(fragment, 1))
}
