package app.membership

import androidx.core.view.isVisible
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment

internal class BenefitCompareCollector(
    private val fragment: BenefitCompareFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Loading and Error both only make the state view visible. Ready hands rendering to
    // renderReady with its current plan.
    fragment.viewModel.stateFlow.collect { current ->
        when (current) {
            is BenefitState.Loading -> fragment.binding.state.root.isVisible = true
            is BenefitState.Ready -> fragment.renderReady(current, current.currentPlan)
            is BenefitState.Error -> fragment.binding.state.root.isVisible = true
        }
    }
}
}
