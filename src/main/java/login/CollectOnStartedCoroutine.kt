/*
 * Runs three child collectors in parallel while the fragment's view lifecycle is at least STARTED:
 * the view model's UI state, the app-wide event bus, and the view model's one-shot events.
 * repeatOnLifecycle cancels all three when the view drops below STARTED and launches them again on
 * the next start.
 */
package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * 在视图生命周期处于 STARTED 期间收集登录页所需的各个流。
 */
internal class CollectOnStartedCoroutine(private val fragment: LoginFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new CollectOnStartedCoroutine(..., null) and launches it. */
    constructor(fragment: LoginFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }


    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) {
        launch { CollectStateCoroutine(fragment)() }
        launch { CollectSettingsCoroutine(fragment)() }
        launch { CollectEventsCoroutine(fragment)() }
    }
}
