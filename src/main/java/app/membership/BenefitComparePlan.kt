package app.membership

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutines of ProductViewModel (benefit compare screen), started from Java with new X(viewModel, null).

/** Follows the repository's plan config into the view model's state. */
class ResetUnlockContinuation(
    private val viewModel: ProductViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.state as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        viewModel.commerce.state.collect { state.value = it.planConfig }
    }
}

/** Fetches the plan config from the server; the result reaches the screen through the repository state. */
class ClearUnlockCacheContinuation(
    private val viewModel: ProductViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commerce.fetchPlanConfig()
    }
}
