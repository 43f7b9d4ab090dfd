/*
 * Builds and shows a centered batch-limit dialog that offers to unlock export through a rewarded
 * ad, through the member button, or to cancel. The checker is asked once, before any view is
 * built, whether the ad option exists. When it does, a coroutine keeps the ad button in step with
 * the shared in-progress flag until the dialog is dismissed. Tapping the ad button dismisses the
 * dialog and launches ExportUnlockResultToast in the lifecycle scope.
 */
package app.membership

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.media.AnimatedDialog
import app.media.DialogPosition
import app.shelflife.DeferredActionRunner
import app.stocktake2.ExportStatusChecker
import binding2.BatchLimitDialogBinding
import com.cyrorio.cyravia.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

suspend fun ExportUnlockDialog(
    context: Context,
    lifecycleScope: LifecycleCoroutineScope,
    unlockInProgress: MutableStateFlow<Boolean>,
    adChecker: ExportStatusChecker,
    unlockRepository: DeferredActionRunner
) {
    // Any exception from the check counts as ad disabled, so the dialog still opens with only the
    // cancel and member buttons.
    val adEnabledSafely = runCatching { adChecker.isRewardedExportEnabled() }.getOrDefault(false)
    val onUnlocked = {
        lifecycleScope.launch {
            ExportUnlockResultToast(
                unlockInProgress,
                unlockRepository,
                context,
                adChecker
            )
        }
    }
    val onMemberClick = ActivityStarter(context, 0)
    val batchLimitDialog = BatchLimitDialogBinding.inflate(LayoutInflater.from(context))
    val btnWatchAd = batchLimitDialog.btnWatchAd
    val dialog = AnimatedDialog(context, app.media.DialogPosition.CENTER, 28)
    dialog.setContentView(batchLimitDialog.rootView)

    batchLimitDialog.tvTitle.setText(R.string.export_unlock_title)
    batchLimitDialog.tvMessage.setText(R.string.export_unlock_message)
    batchLimitDialog.tvHint.setText(
        if (adEnabledSafely) R.string.export_unlock_hint_ad else R.string.export_unlock_hint_no_ad
    )
    btnWatchAd.visibility = if (adEnabledSafely) View.VISIBLE else View.GONE
    btnWatchAd.setText(R.string.export_unlock_watch_ad)

    var watchCollectJob: Job? = null
    if (adEnabledSafely) {
        // The button is set from the current value before the launched collector first runs, so a
        // dialog opened during verification shows as disabled at once.
        val inProgress = unlockInProgress.value
        btnWatchAd.isEnabled = !inProgress
        btnWatchAd.setText(
            if (inProgress) R.string.quota_boost_verifying else R.string.export_unlock_watch_ad
        )
        watchCollectJob = lifecycleScope.launch {
            unlockInProgress.collect { inProgress ->
                btnWatchAd.isEnabled = !inProgress
                btnWatchAd.setText(
                    if (inProgress) R.string.quota_boost_verifying else R.string.export_unlock_watch_ad
                )
            }
        }
    }

    batchLimitDialog.btnCancel.setOnClickListener { dialog.dismiss() }
    batchLimitDialog.btnMember.setOnClickListener {
        dialog.dismiss()
        onMemberClick()
    }
    btnWatchAd.setOnClickListener {
        dialog.dismiss()
        onUnlocked()
    }
    // Every way of dismissing the dialog cancels the collector, which would otherwise keep
    // updating the detached button, because collecting a StateFlow never completes.
    dialog.setOnDismissListener { watchCollectJob?.cancel() }
    dialog.show()
}
