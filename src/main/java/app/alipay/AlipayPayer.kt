package app.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs an Alipay order through the SDK's PayTask off the main thread. */
object AlipayPayer {
    /** Alipay's resultStatus for a paid order. */
    const val STATUS_PAID = "9000"

    /** Returns the SDK's resultStatus ("9000" paid, "6001" cancelled, ...), or null without one. */
    suspend fun pay(activity: Activity, orderString: String): String? = withContext(Dispatchers.IO) {
        PayTask(activity).payV2(orderString, true)?.get("resultStatus")
    }
}
