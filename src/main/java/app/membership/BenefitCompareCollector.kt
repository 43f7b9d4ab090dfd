/*
 * Casts the fragment's view model to ProductViewModel and collects its state flow into a
 * FragmentRenderer built with kind 3 and the fragment. The call suspends until collection ends or
 * the coroutine is cancelled.
 */
package app.membership

import androidx.core.view.isVisible
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment

internal class BenefitCompareCollector(
    private val fragment: BenefitCompareFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Each plan config is rendered by FragmentRenderer's benefit-table case (kind 3).
    (fragment.viewModel.value as ProductViewModel).stateFlow.collect(app.commerce.FragmentRenderer(3, fragment))
}
}
