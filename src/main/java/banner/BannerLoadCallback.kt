package banner

import F2.AdNative
import ads.pangle.PangleAdGateway
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * Ends one banner load for a placement. reloadCount is the gateway's count when the load started;
 * a later showBanner or preload bumps it, and the stale result is then ignored.
 */
class BannerLoadCallback(
    private val placement: String,
    private val gateway: PangleAdGateway,
    private val reloadCount: Int,
    private val container: ViewGroup,
    private val activity: Activity,
) : AdNative.BannerAdCallback {
    override fun onError(code: Int, message: String?) {
        Log.w("PangleAdGateway", "Banner 加载失败 placement=$placement code=$code msg=$message")
        if (gateway.reloadCounts[placement] != reloadCount || activity.isFinishing) return
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
