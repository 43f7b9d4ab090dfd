package preload

import F2.AdNative
import ads.pangle.PangleAdGateway
import android.util.Log
import com.lorradex.result.kv

/** Warms one reward ad for the gateway: a cached ad is kept for the next request. */
class RewardPreloadCallback(private val gateway: PangleAdGateway) : AdNative.RewardAdCallback {
    override fun onError(code: Int, message: String?) {
        Log.i("PangleAdGateway", "预热激励视频失败：$code $message")
    }

    override fun onRewardVideoLoad(ad: kv?) {
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: kv?) {
        if (ad != null) gateway.cachedRewardAd = ad
    }
}
