/*
 * Passes each navigation event to fragment.handleNavigation via runOnMainThread until collection
 * ends.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanMidFlowRunner(fragment: ScanFragment) {
    fragment.scanViewModel.navigationFlow.collect { event ->
        fragment.runOnMainThread { fragment.handleNavigation(event) }
    }
}
