package login

import com.cyrorio.cyravia.ui.login.LoginFragment

/**
 * 收集 [LoginViewModel.uiStateFlow] 并交给登录页渲染。
 */
internal class CollectEventsCoroutine(private val fragment: LoginFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new CollectEventsCoroutine(..., null) and launches it. */
    constructor(fragment: LoginFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }


    /**
     * Collecting a StateFlow never completes, hence Nothing. Only cancellation ends it.
     */
    suspend operator fun invoke(): Nothing = fragment.viewModel.uiStateFlow.collect(
        LoginCallback(0, fragment),
    )
}
