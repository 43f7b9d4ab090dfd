/*
 * Passes each result event to fragment.bindState via runOnMainThread until collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanCountFlowWaiter(fragment: ScanFragment) {
    fragment.scanViewModel.resultEventsFlow.collect { event ->
        fragment.runOnMainThread { fragment.bindState(event) }
    }
}
