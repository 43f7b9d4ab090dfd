/*
 * Runs BenefitCompareCollector each time the fragment's view lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below STARTED.
 */
package app.membership

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment

internal class BenefitCompareLifecycleCollector(
    private val fragment: BenefitCompareFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Here, this is the repeatOnLifecycle block's scope, not the scope passed to invoke.
        BenefitCompareCollector(fragment, null).invoke(this)
    }
}
}
