package app.membership

import android.content.Context
import android.widget.Toast
import app.stocktake2.HistoryWindowUseCase
import app.stocktake2.UnlockResult
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

suspend fun UnlockResultToast(
    unlockInProgress: MutableStateFlow<Boolean>,
    onUnlocked: () -> Unit,
    context: Context,
    unlockRequester: HistoryWindowUseCase
) {
    unlockInProgress.value = true
    // Any other exception from the request becomes Failed, so the flag is cleared on the next
    // line and a toast is still shown. Cancellation clears the flag and is rethrown.
    val result = runCatching { unlockRequester.unlockHistory() }.getOrElse {
        if (it is CancellationException) { unlockInProgress.value = false; throw it }
        UnlockResult.Failed
    }
    unlockInProgress.value = false
    // Results without their own branch get the generic failure message. onUnlocked runs only on
    // Success, before the toast.
    val message = when (result) {
        UnlockResult.Success -> {
            onUnlocked(); R.string.history_unlock_success
        }

        UnlockResult.Exhausted -> R.string.history_unlock_exhausted
        UnlockResult.AdDisabled -> R.string.batch_ad_disabled
        UnlockResult.Network -> R.string.batch_ad_network
        else -> R.string.batch_ad_failed
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
