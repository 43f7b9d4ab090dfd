package app.valuation

import app.contribution.SuspendResumeLambda
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment
import kotlinx.coroutines.CoroutineScope

/** Shows each valuation the screen's view model computes (SuspendResumeLambda kind 21), while the view lives. */
class StoreLimitDiscardAction(private val fragment: InventoryValuationFragment) : suspend (CoroutineScope) -> Unit {
    /** Java starts this with new StoreLimitDiscardAction(fragment, null) and launches it. */
    constructor(fragment: InventoryValuationFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as InventoryValuationViewModel).valuation.collect(SuspendResumeLambda(21, fragment))
    }
}
