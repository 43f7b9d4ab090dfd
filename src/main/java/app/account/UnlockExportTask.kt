/*
 * Gates an export behind a rewarded unlock. If the sync manager reports the feature as off, or its
 * check throws, a quota-limit dialog is shown instead. Otherwise the unlock flow is launched in
 * the view's lifecycle scope with the syncing flag and a DeferredActionRunner for the chosen type,
 * and this task returns without waiting for it.
 */
package app.account

import androidx.lifecycle.lifecycleScope
import app.membership.ExportUnlockDialog as runRewardedUnlock
import app.shelflife.DeferredActionRunner
import app.stock.export.ExportType
import app.hilt.util.UiUtils
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.mine.MineFragment
import kotlinx.coroutines.launch

/**
 * 激励广告导出解锁链路。
 */
internal class UnlockExportTask(
    private val fragment: MineFragment,
    private val type: ExportType,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val enabled = runCatching { fragment.syncManager.isRewardedExportEnabled() }.getOrDefault(false)
    if (!enabled) {
        UiUtils.showQuotaLimitDialog(
            fragment.requireContext(),
            R.string.export_unlock_title,
            R.string.export_unlock_message,
            emptyList<Any>()
        )
        return
    }
    val unlockExportWithAd = fragment.syncManager
    @Suppress("UNCHECKED_CAST") val progress = fragment.syncingState as kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val deferred = DeferredActionRunner(fragment, 5, type)
    // requireContext throws once the fragment is detached, so nothing is launched if the fragment
    // is no longer added.
    if (fragment.isAdded) {
        val context = fragment.requireContext()
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        scope.launch { runRewardedUnlock(context, scope, progress, unlockExportWithAd, deferred) }
    }
}
}
