package app.alipay

import ads.pangle.AdError
import ads.pangle.PayOrderCoroutine
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs an Alipay order through PayOrderCoroutine (the SDK's PayTask) off the main thread. */
object AlipayPayer {
    /** PaySuccess (resultStatus 9000), PayCancelled (6001) or AdFailure(code, memo) for any other answer. */
    suspend fun pay(activity: FragmentActivity, orderString: String): AdError =
        withContext(Dispatchers.IO, PayOrderCoroutine(activity, orderString, null) as suspend CoroutineScope.() -> AdError)
}
