/*
 * Forwards each value of the products flow to the handler's onChanged via runOnMainThread until
 * collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanShelfLifeFlowObserver(categoryId: ScanEventHandler, fragment: ScanFragment) {
    fragment.scanViewModel.productsFlow.collect { callback ->
        fragment.runOnMainThread { categoryId.onChanged(callback) }
    }
}
