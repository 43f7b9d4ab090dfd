/*
 * Calls classRes with the handler on each lookup task, in the collector's context.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanItemFlowObserver(userId: ScanEventHandler, fragment: ScanFragment) {
    fragment.scanViewModel.lookupTaskFlow.collect { callback ->
        callback.classRes(userId)
    }
}
