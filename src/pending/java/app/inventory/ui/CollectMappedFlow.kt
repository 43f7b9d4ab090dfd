/*
 * Wraps loadedItemsState in ColdFlow, passes it through FlowUtils.distinct and collects it with
 * FragmentStateCallback(vm, 0).
 */
package app.inventory.ui

import app.flow.combine.FlowUtils
import app.shelflife.ColdFlow

suspend fun collectMappedFlow(vm: StocktakeViewModel) {
    FlowUtils.distinct(ColdFlow(2, vm.loadedItemsState)).collect(FragmentStateCallback(vm, 0))
}
