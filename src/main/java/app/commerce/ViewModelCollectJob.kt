package app.commerce

/**
 * 观察商业状态流：`viewModel.commerce.state` 每次发射都交 [CommerceViewModel.debug]。
 */
class ViewModelCollectJob(private val viewModel: CommerceViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new ViewModelCollectJob(..., null) and launches it. */
    constructor(viewModel: CommerceViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Each emission reaches debug in order; suspends until the flow ends or is cancelled.
        viewModel.commerce.state.collect { viewModel.debug(it) }
    }
}
