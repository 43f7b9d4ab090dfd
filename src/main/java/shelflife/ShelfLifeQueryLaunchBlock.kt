/*
 * Suspend function object tying the query screen's state collection to the fragment's view
 * lifecycle instead of the fragment's own.
 */
package shelflife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contribution.SuspendResumeLambda
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Renders the query screen's state (SuspendResumeLambda kind 16) while its view is at least STARTED. */
class ShelfLifeQueryLaunchBlock(
    val fragment: ShelfLifeQueryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart collects stateFlow anew, so the renderer first receives the current
            // state and then each later change.
            fragment.getViewModel().stateFlow.collect(SuspendResumeLambda(16, fragment))
        }
    }
}
