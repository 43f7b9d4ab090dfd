/*
 * Mirrors each in-progress value onto the dialog's ad button, disabling it and showing the
 * verifying text while the value is true. It suspends until cancelled.
 */
package app.membership

import binding2.BatchLimitDialogBinding
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.StateFlow

suspend fun UnlockInProgressCollector(
    unlockInProgress: StateFlow<Boolean>,
    binding: BatchLimitDialogBinding
) {
    unlockInProgress.collect { inProgress ->
        binding.btnWatchAd.isEnabled = !inProgress
        binding.btnWatchAd.setText(
            if (inProgress) R.string.quota_boost_verifying else R.string.history_unlock_watch_ad
        )
    }
}
