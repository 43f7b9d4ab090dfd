/*
 * Passes every value from the app-wide EventBus.events flow to a SuspendResumeLambda built with 9
 * and the fragment.
 */
package login

import bus.EventBus
import com.cyrorio.cyravia.ui.login.LoginFragment
import app.contribution.SuspendResumeLambda

/**
 * 收集全局事件流，交给登录页处理。
 */
internal class CollectSettingsCoroutine(private val fragment: LoginFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new CollectSettingsCoroutine(..., null) and launches it. */
    constructor(fragment: LoginFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }


    /**
     * The return type is Nothing because collecting this flow ends only by cancellation or an
     * exception, which is what repeatOnLifecycle relies on to stop it.
     */
    suspend operator fun invoke(): Nothing = EventBus.events.collect(
        SuspendResumeLambda(9, fragment),
    )
}
