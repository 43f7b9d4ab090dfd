/*
 * Collects selectedGroupIdState through a CollectorAdapter holding an empty ObjectRef and
 * FragmentStateCallback(vm, 1).
 */
package app.inventory.ui

import app.shelflife.CollectorAdapter
import kotlin.jvm.internal.Ref

suspend fun awaitFirstEmission(vm: StocktakeViewModel) {
    vm.selectedGroupIdState.collect(CollectorAdapter(Ref.ObjectRef<Any?>(), 3, FragmentStateCallback(vm, 1)))
}
