/*
 * Shows the same batch-limit dialog for unlocking history, with a message built from itemCount.
 * The rewarded-ad option appears only when the use case reports it enabled, and an exception from
 * that check counts as disabled. While the dialog is open, UnlockInProgressCollector keeps the ad
 * button in step with the shared flag. Tapping the ad button dismisses the dialog and launches
 * UnlockResultToast, which calls onUnlocked only on success.
 */
package app.membership

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.media.AnimatedDialog
import app.media.DialogPosition
import app.stocktake2.HistoryWindowUseCase
import binding2.BatchLimitDialogBinding
import com.cyrorio.cyravia.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

suspend fun HistoryUnlockDialog(
    context: Context,
    itemCount: Int,
    lifecycleScope: LifecycleCoroutineScope,
    unlockInProgress: MutableStateFlow<Boolean>,
    unlockRequester: HistoryWindowUseCase,
    onUnlocked: () -> Unit
) {
    val adEnabledSafely = runCatching { unlockRequester.isRewardedHistoryEnabled() }.getOrDefault(false)
    val onUnlockedLambda = {
        lifecycleScope.launch {
            UnlockResultToast(unlockInProgress, onUnlocked, context, unlockRequester)
        }
    }
    val onMemberClick = ActivityStarter(context, 0)
    val batchLimitDialog = BatchLimitDialogBinding.inflate(LayoutInflater.from(context))
    val btnWatchAd = batchLimitDialog.btnWatchAd
    val dialog = AnimatedDialog(context, app.media.DialogPosition.CENTER, 28)
    dialog.setContentView(batchLimitDialog.rootView)

    batchLimitDialog.tvTitle.setText(R.string.history_unlock_title)
    // itemCount fills the string's format argument, so a count of 5 appears as 5 wherever the
    // message places it.
    batchLimitDialog.tvMessage.text = context.getString(R.string.history_unlock_message, itemCount)
    batchLimitDialog.tvHint.setText(
        if (adEnabledSafely) R.string.history_unlock_hint_ad else R.string.history_unlock_hint_no_ad
    )
    btnWatchAd.visibility = if (adEnabledSafely) View.VISIBLE else View.GONE
    btnWatchAd.setText(R.string.history_unlock_watch_ad)

    var watchCollectJob: Job? = null
    if (adEnabledSafely) {
        val inProgress = unlockInProgress.value
        btnWatchAd.isEnabled = !inProgress
        btnWatchAd.setText(
            if (inProgress) R.string.quota_boost_verifying else R.string.history_unlock_watch_ad
        )
        // This job does not end on its own because collecting a StateFlow does not complete, so
        // the dismiss listener must cancel it.
        watchCollectJob = lifecycleScope.launch {
            UnlockInProgressCollector(unlockInProgress, batchLimitDialog)
        }
    }

    batchLimitDialog.btnCancel.setOnClickListener { dialog.dismiss() }
    batchLimitDialog.btnMember.setOnClickListener {
        dialog.dismiss()
        onMemberClick()
    }
    btnWatchAd.setOnClickListener {
        dialog.dismiss()
        // The job launched here belongs to lifecycleScope, not to the dialog, so the unlock
        // request and its toast outlive the dismissal.
        onUnlockedLambda()
    }
    dialog.setOnDismissListener { watchCollectJob?.cancel() }
    dialog.show()
}
