/*
 * Collects the view model's one-shot event flow and hands each event to a LoginCallback built with
 * 1 and the fragment.
 */
package login

import com.cyrorio.cyravia.ui.login.LoginFragment

/**
 * 收集一次性登录事件，交给登录页处理。
 */
internal class CollectStateCoroutine(private val fragment: LoginFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new CollectStateCoroutine(..., null) and launches it. */
    constructor(fragment: LoginFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }


    /**
     * Because events comes from receiveAsFlow, each event reaches only one collector and is
     * consumed once.
     */
    suspend operator fun invoke() = fragment.viewModel.events
        .collect(LoginCallback(1, fragment))
}
