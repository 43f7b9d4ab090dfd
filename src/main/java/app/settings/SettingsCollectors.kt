/*
 * Each class here is a suspend body that reads one state flow from the fragment's view model. It
 * collects that flow into a SettingsStateCollector tagged with the setting's kind, so the body
 * returns only when the flow completes or its coroutine is cancelled. All five classes share one
 * collecting helper.
 */
package app.settings

import com.cyrorio.cyravia.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The five setting collectors SettingsStartCoroutine launches; each renders one SettingsViewModel
// state through SettingsStateCollector (0 domestic only, 1 vibrate, 2 beep, 3 discount reminder,
// 4 scan interval).

private suspend fun collectSetting(flow: Flow<*>, collector: SettingsStateCollector) {
    // The casts widen the typed flow and collector to Any? so one helper serves every setting.
    // They are unchecked, so the collector must accept the flow's element type.
    @Suppress("UNCHECKED_CAST")
    (flow as Flow<Any?>).collect(collector as kotlinx.coroutines.flow.FlowCollector<Any?>)
}

internal class Entry(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The kind number must match the flow. A mismatched pair would send one setting's values to
     * another setting's renderer.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        collectSetting(fragment.getViewModel().domesticOnlyState, SettingsStateCollector(fragment, 0))
}

internal class StoreLimitDiscardAction(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the scan-interval state under kind 4.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        collectSetting(fragment.getViewModel().scanIntervalState, SettingsStateCollector(fragment, 4))
}

internal class ScanVibrateCollector(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collectSetting(fragment.getViewModel().scanVibrateState, SettingsStateCollector(fragment, 1))
}

internal class SharedStatement(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the scan-beep state under kind 2.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        collectSetting(fragment.getViewModel().scanBeepState, SettingsStateCollector(fragment, 2))
}

internal class DiscountReminderCollector(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collectSetting(fragment.getViewModel().discountReminderState, SettingsStateCollector(fragment, 3))
}
