package ads.pangle

import F2.AdNative
import com.lorradex.result.uq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/** Ends an interstitial load: the cached ad, or null when the SDK reports an error. */
class FullScreenVideoLoadCallback(
    private val claimed: Ref.BooleanRef,
    private val cont: CancellableContinuation<uq?>,
) : AdNative.FullScreenVideoAdCallback {
    override fun onError(code: Int, message: String?) {
        PangleAdGateway.resumeWithFullScreenAd(claimed, cont, null)
    }

    override fun onFullScreenVideoLoad(ad: uq?) {
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: uq?) {
        PangleAdGateway.resumeWithFullScreenAd(claimed, cont, ad)
    }
}
