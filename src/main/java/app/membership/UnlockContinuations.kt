/*
 * Wraps three unlock actions as suspend functions of a coroutine scope, so a dialog button can
 * launch them. Each receives the shared in-progress flag as a MutableSharedFlow and casts it to
 * MutableStateFlow, so callers must pass a state flow or the cast throws ClassCastException. The
 * export and history variants pass the flag, callback and context straight on; the batch variant
 * drives the flag itself and chooses the toast.
 */
package app.membership

import android.content.Context
import android.widget.Toast
import app.stocktake2.ExportStatusChecker
import app.stocktake2.RewardedShelfPaySelectorOutcome
import app.stocktake2.RewardedShelfRepository
import com.cyrorio.cyravia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

/** The export unlock the dialog's watch button launches (CoroutineLauncher kind 0). */
class ExportUnlockContinuation(
    private val state: MutableSharedFlow<*>,
    private val onUnlocked: Function0<*>,
    private val appContext: Context,
    private val checker: ExportStatusChecker,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        ExportUnlockResultToast(state as MutableStateFlow<Boolean>, onUnlocked, appContext, checker)
}

/**
 * The rewarded unlock of one more shelf-life batch: claims it for [batchId] while [state] shows
 * the verification, then runs [onUnlocked] once recorded, or says why it was not.
 */
class BatchAdUnlockContinuation(
    private val state: MutableSharedFlow<*>,
    private val onUnlocked: Function0<*>,
    private val appContext: Context,
    private val repository: RewardedShelfRepository,
    private val batchId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val inProgress = state as MutableStateFlow<Boolean>
        // Raising the flag first lets the dialog's collector disable the watch button for the
        // whole claim.
        inProgress.value = true
        val result = runCatching { repository.recordBatchUnlock(batchId) }.getOrElse {
            // Cancellation lowers the flag before propagating, so the button is not left disabled;
            // any other exception becomes null.
            if (it is CancellationException) { inProgress.value = false; throw it }
            null
        }
        inProgress.value = false
        // Example: an IOException from the repository yields null, which matches no outcome and
        // falls to batch_ad_failed.
        val message = when (result) {
            RewardedShelfPaySelectorOutcome.Recorded -> {
                // A recorded unlock returns early, so no toast is shown.
                onUnlocked.invoke(); return
            }
            RewardedShelfPaySelectorOutcome.LimitReached -> R.string.history_unlock_exhausted
            RewardedShelfPaySelectorOutcome.Unavailable -> R.string.batch_ad_disabled
            // Loading and NotReady share the network message.
            RewardedShelfPaySelectorOutcome.Loading, RewardedShelfPaySelectorOutcome.NotReady -> R.string.batch_ad_network
            else -> R.string.batch_ad_failed
        }
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }
}

/** The history-window unlock the dialog's watch button launches (CoroutineLauncher's other kinds). */
class UnlockResultToast(
    private val state: MutableSharedFlow<*>,
    private val onUnlocked: Function0<*>,
    private val appContext: Context,
    private val useCase: app.stocktake2.HistoryWindowUseCase,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The outer onUnlocked is wrapped in a lambda so the delegate receives a typed no-argument
     * function.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        UnlockResultToast(state as MutableStateFlow<Boolean>, { onUnlocked.invoke() }, appContext, useCase)
}
