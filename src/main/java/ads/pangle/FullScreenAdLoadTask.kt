/*
 * Turns the ad SDK's callback-based full-screen video load into a suspending call that returns the
 * loaded ad, or null on an error callback or a throw while building or sending the request. A
 * local flag makes sure the coroutine resumes only once, whichever of the cached, loaded or error
 * callbacks arrives first.
 */
package ads.pangle

import android.app.Activity
import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PangleAdGateway.loadFullScreenAdTask(
    activity: Activity,
    codeId: String,
): FullScreenVideoAd? = suspendCancellableCoroutine { cont ->
    var done = false
    // Several callbacks can fire for one load, and resuming a continuation twice throws, so every
    // call after the first is dropped.
    fun resumeOnce(value: FullScreenVideoAd?) {
        if (!done) {
            done = true
            cont.resume(value)
        }
    }
    try {
        val native = PAGManager.getInstance().adManager().createAdNative(activity)
        val request = AdRequest.LoadBuilder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpectWidth(640)
            .setExpectHeight(320)
            .setExpressViewSize(500.0f, 500.0f)
            .setUserId("defaultUser")
            .setOrientation(1)
            .setAdLoadType(AdLoadType.UNKNOWN)
            .build()
        native.loadFullScreenVideoAd(
            request,
            object : FullScreenVideoAdCallback {
                override fun onError(code: Int, message: String?) = resumeOnce(null)

                // The argument-less cached callback carries no ad, so it leaves the coroutine
                // waiting for the overload that does.
                override fun onFullScreenVideoCached() = Unit

                override fun onFullScreenVideoCached(ad: FullScreenVideoAd) = resumeOnce(ad)

                override fun onFullScreenVideoLoad(ad: FullScreenVideoAd) = resumeOnce(ad)
            },
        )
    } catch (e: Throwable) {
        Log.e("PangleAdGateway", "loadFullScreenVideoAd 异常", e)
        resumeOnce(null)
    }
}
