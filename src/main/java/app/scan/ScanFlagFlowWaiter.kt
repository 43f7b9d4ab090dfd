/*
 * Passes each error event to fragment.bindState via runOnMainThread until collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanFlagFlowWaiter(fragment: ScanFragment) {
    fragment.scanViewModel.errorEventsFlow.collect { event ->
        fragment.runOnMainThread { fragment.bindState(event) }
    }
}
