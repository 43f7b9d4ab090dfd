/*
 * Passes each blocked reason to fragment.bindState directly, in the collecting coroutine's
 * context.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanTopFlowObserver(fragment: ScanFragment) {
    fragment.scanViewModel.blockedReasonFlow.collect { event ->
        fragment.bindState(event)
    }
}
