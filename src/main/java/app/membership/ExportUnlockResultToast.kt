/*
 * Marks unlockInProgress true while it asks adChecker for the data-export status and clears it
 * afterwards, then either runs onUnlocked or shows a toast naming the reason.
 */
package app.membership

import android.content.Context
import android.widget.Toast
import app.stocktake2.DataExportStatus
import app.stocktake2.ExportStatusChecker
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

/** Claims the rewarded data-export unlock; on success runs the export, otherwise says why not. */
suspend fun ExportUnlockResultToast(
    unlockInProgress: MutableStateFlow<Boolean>,
    onUnlocked: Function0<*>,
    context: Context,
    adChecker: ExportStatusChecker
) {
    unlockInProgress.value = true
    val result = runCatching { adChecker.getDataExportStatus() }.getOrElse {
        // Cancellation clears the flag and is rethrown; any other failure becomes null and gets
        // the generic failure toast.
        if (it is CancellationException) { unlockInProgress.value = false; throw it }
        null
    }
    unlockInProgress.value = false
    val message = when (result) {
        DataExportStatus.Succeeded -> {
            // Success returns early, so no toast shows.
            onUnlocked.invoke(); return
        }
        DataExportStatus.NeedsPhone -> R.string.account_delete_phone_missing
        DataExportStatus.Unavailable -> R.string.batch_ad_network
        else -> R.string.batch_ad_failed
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
