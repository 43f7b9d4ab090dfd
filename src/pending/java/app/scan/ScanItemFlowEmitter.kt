/*
 * Calls classRes with the handler on each shelfLifeFlow value, in the collector's context.
 */
package app.scan

import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanItemFlowEmitter(index: ScanEventHandler, fragment: ScanFragment) {
    fragment.scanViewModel.shelfLifeFlow.collect { op ->
        op.classRes(index)
    }
}
