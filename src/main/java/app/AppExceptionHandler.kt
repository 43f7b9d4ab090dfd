package app

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The application scope's handler: an uncaught failure in an app-wide coroutine is logged, not rethrown. */
class AppExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CyraViaApp", "应用协程未捕获异常", exception)
    }
}
