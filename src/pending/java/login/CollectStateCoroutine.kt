package login

import com.cyrorio.cyravia.ui.login.LoginFragment

/**
 * 收集一次性登录事件，交给登录页处理。
 */
internal class CollectStateCoroutine(private val fragment: LoginFragment) {

    /**
     * This reads viewModel.events, the one-shot channel. Each event reaches this collector once.
     */
    suspend operator fun invoke() = fragment.viewModel.events
        .collect(LoginCollector(1, fragment))
}
