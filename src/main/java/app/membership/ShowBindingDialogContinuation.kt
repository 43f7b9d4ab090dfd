package app.membership

import binding2.TextHolder
import com.cyrorio.cyravia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The quota-limit dialog's watch-ad button (the holder's text view) while a boost runs: disabled and
 * "verifying", else enabled. Runs until the dialog's job is cancelled (a StateFlow never completes).
 */
class ShowBindingDialogContinuation(
    private val boostInProgress: StateFlow<Boolean>,
    private val holder: TextHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        boostInProgress.collect { inProgress ->
            holder.text.isEnabled = !inProgress
            holder.text.setText(if (inProgress) R.string.quota_boost_verifying else R.string.quota_limit_watch_ad)
        }
    }
}
