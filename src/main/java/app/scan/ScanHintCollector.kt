/*
 * Shows the formatted selected record in the title view and hides the view when the record is
 * null; five seconds after showing a record, it resets selectedRecord to null.
 */
package app.scan

import android.view.View
import app.media.DateUtils
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun ScanHintCollector(fragment: ScanFragment) {
    fragment.scanViewModel.selectedRecordFlow.collectLatest { flash ->
        if (flash == null) {
            fragment.binding!!.titleView.visibility = View.GONE
        } else {
            fragment.binding!!.titleView.text = DateUtils.formatBarcode(flash.toString())
            fragment.binding!!.titleView.visibility = View.VISIBLE
            // Under collectLatest, a newer record cancels this wait and starts the five seconds
            // again.
            delay(5000)
            fragment.scanViewModel.selectedRecord.value = null
        }
    }
}
