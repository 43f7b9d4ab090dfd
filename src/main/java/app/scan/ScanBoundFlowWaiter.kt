/*
 * Treats each quantity event as a function of the handler and calls it with category via
 * runOnMainThread.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanBoundFlowWaiter(category: ScanEventHandler, fragment: ScanFragment) {
    fragment.scanViewModel.quantityEventsFlow.collect { userId ->
        fragment.runOnMainThread { @Suppress("UNCHECKED_CAST") (userId as (ScanEventHandler) -> Unit)(category) }
    }
}
