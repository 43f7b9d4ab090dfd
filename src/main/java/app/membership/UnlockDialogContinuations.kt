package app.membership

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.media.AnimatedDialog
import app.media.DialogPosition
import app.stocktake2.HistoryWindowUseCase
import app.stocktake2.RewardedShelfRepository
import binding2.BatchLimitDialogBinding
import com.cyrorio.cyravia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The history-window unlock dialog that ViewUtils.launchHistoryUnlock opens in [lifecycleScope]:
 * [itemCount] goes into its message, the watch button unlocks through [useCase] and then runs
 * [onUnlocked]. The request time is carried but the dialog does not use it.
 */
class HistoryUnlockContinuation(
    private val context: Context,
    private val itemCount: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val progress: MutableStateFlow<*>,
    private val useCase: HistoryWindowUseCase,
    private val onUnlocked: Function0<*>,
    @Suppress("UNUSED_PARAMETER") time: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        HistoryUnlockDialog(context, itemCount, lifecycleScope, progress as MutableStateFlow<Boolean>, useCase) { onUnlocked.invoke() }
}

/**
 * The shelf-life batch limit dialog that ViewUtils.launchBatchLimitUnlock opens: [remaining] ad
 * unlocks left today go into its message; the watch button claims one more batch for [batchId]
 * through [repository] (BatchAdUnlockContinuation) and then runs [onUnlocked]; the member button
 * opens the membership screen.
 */
class BatchLimitDialogContinuation(
    private val context: Context,
    private val remaining: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val progress: MutableStateFlow<*>,
    private val repository: RewardedShelfRepository,
    private val onUnlocked: Function0<*>,
    private val batchId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val inProgress = progress as MutableStateFlow<Boolean>
        // A throwing check counts as disabled: the no-ad hint shows and the watch button hides.
        val adEnabled = runCatching { repository.hasRewardedShelfBatch() }.getOrDefault(false)
        val binding = BatchLimitDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
        dialog.setContentView(binding.rootView)
        binding.tvTitle.setText(R.string.batch_limit_title)
        binding.tvMessage.text = context.getString(R.string.batch_limit_message, remaining)
        binding.tvHint.setText(if (adEnabled) R.string.batch_limit_hint_ad else R.string.batch_limit_hint_no_ad)
        binding.btnWatchAd.visibility = if (adEnabled) View.VISIBLE else View.GONE
        binding.btnWatchAd.setText(R.string.batch_limit_watch_ad)
        var watchCollectJob: Job? = null
        if (adEnabled) {
            // The button follows the verification state, and starts disabled during an unlock.
            binding.btnWatchAd.isEnabled = !inProgress.value
            watchCollectJob = lifecycleScope.launch { UnlockInProgressCollector(inProgress, binding) }
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnMember.setOnClickListener {
            dialog.dismiss()
            ActivityStarter(context, 0).invoke()
        }
        binding.btnWatchAd.setOnClickListener {
            dialog.dismiss()
            lifecycleScope.launch { BatchAdUnlockContinuation(inProgress, onUnlocked, context, repository, batchId, null).invoke(this) }
        }
        dialog.setOnDismissListener { watchCollectJob?.cancel() }
        dialog.show()
    }
}
