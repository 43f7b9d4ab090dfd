/*
 * Passes each refresh event to fragment.bindState via runOnMainThread until collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanRefreshFlowObserver(fragment: ScanFragment) {
    fragment.scanViewModel.refreshFlow.collect { event ->
        fragment.runOnMainThread { fragment.bindState(event) }
    }
}
