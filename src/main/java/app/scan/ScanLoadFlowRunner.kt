/*
 * Passes each lookup request to fragment.bindState via runOnMainThread until collection ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanLoadFlowRunner(fragment: ScanFragment) {
    fragment.scanViewModel.lookupRequestFlow.collect { event ->
        fragment.runOnMainThread { fragment.bindState(event) }
    }
}
