/*
 * Passes each scan event to fragment.bindState via runOnMainThread until collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanSharedFlowWaiter(fragment: ScanFragment) {
    fragment.scanViewModel.scanEventsFlow.collect { event ->
        fragment.runOnMainThread { fragment.bindState(event) }
    }
}
