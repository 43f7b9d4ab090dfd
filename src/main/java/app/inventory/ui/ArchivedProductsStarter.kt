/*
 * Two suspend lambdas that the archived-products fragment launches. ArchivedProductsStarter ties
 * ArchivedProductsCollector2 to the view lifecycle, and Entry collects the view model's
 * productsState into SuspendResumeLambda kind 5.
 */
package app.inventory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contribution.SuspendResumeLambda
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment
import kotlinx.coroutines.CoroutineScope

/** Runs the archived-products screen's collectors (ArchivedProductsCollector2) while its view is started. */
class ArchivedProductsStarter(private val fragment: ArchivedProductsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; this constructor exists only to match callers that pass one.
     */
    constructor(fragment: ArchivedProductsFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Starts the block each time the view reaches STARTED and cancels it when the view drops
        // below, so nothing collects while it is stopped; the call suspends until the view
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (ArchivedProductsCollector2(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}

/** Shows the archived products (SuspendResumeLambda kind 5) as the view model lists them. */
class Entry(private val fragment: ArchivedProductsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ArchivedProductsFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as ArchivedProductsViewModel).productsState.collect(SuspendResumeLambda(5, fragment))
    }
}
