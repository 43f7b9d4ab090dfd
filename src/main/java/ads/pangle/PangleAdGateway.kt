/*
 * Shows rewarded videos, full-screen videos and banners in whichever activity is current. It turns
 * the ad loader's callbacks into suspending calls, each capped by withTimeoutOrNull. requestAd
 * first takes a rewarded ad warmed up by release if one is cached and unexpired; otherwise it
 * loads one on the spot. Either way, awaitRewardAd shows the ad and waits for its interaction
 * callback. showBanner waits for an attached container, then reuses a banner loaded in the same
 * activity or loads a new one, and preload clears the previous holder first.
 */
package ads.pangle

import F2.E_2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import banner.BannerLoadCallback
import com.lorradex.result.kv
import com.lorradex.result.uq
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.coroutine.CoroutineDefaults
import listeners.FullScreenVideoListener
import preload.RewardPreloadCallback

class PangleAdGateway(
    val userIdSupplier: () -> String?,
) : BannerAd {

    /**
     * Posts banner retries to the main looper, 200 ms apart.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the container currently showing each placement's banner, so preload can empty and hide
     * it.
     */
    val bannerViews = HashMap<String, BannerHolder>()
    /**
     * Counts preload calls per placement; the count at load time is handed to BannerLoadCallback.
     */
    val reloadCounts = HashMap<String, Int>()
    /**
     * Holds loaded banner views per placement; an entry is reused only when its host is the
     * current activity.
     */
    val loadedBanners = HashMap<String, CachedBanner>()
    /**
     * Counts showBanner's waiting attempts per placement; cleared on success or when giving up.
     */
    val retryCounts = HashMap<String, Int>()

    /**
     * Warmed rewarded ad; requestAd clears it before use, so one warmed ad is shown at most once.
     */
    @JvmField @Volatile var cachedRewardAd: kv? = null

    override suspend fun requestAd(placement: String, userId: String?): Any? {
        // Failures come back as UnavailableOutcome values rather than exceptions.
        if (!PangleInitializer.isEnabled()) return UnavailableOutcome("广告服务尚未就绪，请稍后重试")
        val activity = currentActivity()
            ?: return UnavailableOutcome("当前页面已不可用，请重试")
        // A non-blank explicit id wins, then the supplier's. If both are blank it stays null and
        // buildAdRequest sends "defaultUser".
        val effectiveUserId = userId?.takeIf { it.isNotBlank() }
            ?: userIdSupplier()?.takeIf { it.isNotBlank() }
        // Unknown placements fall back to the same code id that release warms.
        val codeId = when (placement) {
            "reward_data_export" -> "104766748"
            "reward_history_window" -> "104767314"
            "reward_shelf_batch" -> "104765867"
            else -> "104689795"
        }.takeIf { it.isNotBlank() } ?: return UnavailableOutcome("该广告位尚未配置")

        // The warmed ad is taken whatever the placement, and the field is cleared before the
        // expiry check.
        val cached = cachedRewardAd
        if (cached != null) {
            cachedRewardAd = null
            // Expiry is compared in wall-clock milliseconds; an expired ad falls through to a live
            // load.
            if (System.currentTimeMillis() <= cached.expirationTimestamp) {
                return awaitRewardAd(cached, activity)
            }
            Log.i("PangleAdGateway", "预热激励视频已过期，回落现场加载")
        }

        // A load slower than 30 s makes this block null and yields the timeout outcome.
        val result = withTimeoutOrNull(30_000L) {
            suspendCancellableCoroutine<AdLoadResult> { cont ->
                val claimed = Ref.BooleanRef()
                runCatching {
                    val nativeAd = E_2.a.v().createAdNative(activity)
                    nativeAd.loadRewardVideoAd(
                        buildAdRequest(effectiveUserId, codeId),
                        RewardVideoLoadCallback(claimed, cont),
                    )
                }.onFailure {
                    // A synchronous throw while creating the loader or starting the load resolves
                    // as unavailable instead of hanging until the timeout.
                    resumeWithAdResult(claimed, cont, UnavailableLoadResult(UnavailableOutcome("广告暂时不可用，请稍后重试")))
                }
            }
        } ?: return UnavailableOutcome("广告加载超时，请稍后重试")

        return when (result) {
            is LoadedAdResult -> awaitRewardAd(result.ad, activity)
            else -> (result as UnavailableLoadResult).outcome
        }
    }

    /**
     * Sets the listener before showing so no event is missed, then waits up to 600_000 ms (10
     * minutes) for RewardInteractionCallback to resume. Timing out yields an UnavailableOutcome.
     */
    suspend fun awaitRewardAd(rewardAd: kv, activity: Activity): Any? {
        return withTimeoutOrNull(600_000L) {
            suspendCancellableCoroutine<AdOutcome> { cont ->
                rewardAd.setRewardAdInteractionListener(RewardInteractionCallback(cont))
                rewardAd.showRewardVideoAd(activity)
            }
        } ?: return UnavailableOutcome("广告播放超时，请重试")
    }

    /**
     * Loads and also shows a full-screen video. It returns true only if showing did not throw.
     * Only "interstitial_after_submit" has a code id, and loading is capped at 6 s.
     */
    override suspend fun checkAvailability(placement: String): Boolean {
        val codeId = when (placement) {
            "interstitial_after_submit" -> "104767044".takeIf { it.isNotBlank() }
            else -> null
        } ?: return false
        val activity = currentActivity() ?: return false

        val ad = withTimeoutOrNull(6_000L) {
            suspendCancellableCoroutine<uq?> { cont ->
                val claimed = Ref.BooleanRef()
                E_2.a.v().createAdNative(activity).loadFullScreenVideoAd(
                    buildAdRequest(null, codeId),
                    FullScreenVideoLoadCallback(claimed, cont),
                )
            }
        }

        // Null here means either the load timed out or the callback resumed with no ad.
        ad ?: return false
        return runCatching {
            ad.setFullScreenVideoAdInteractionListener(FullScreenVideoListener())
            ad.showFullScreenVideoAd(activity)
            true
        }.onFailure {
            Log.e("PangleAdGateway", "showFullScreenVideoAd 异常", it)
        }.getOrElse { false }
    }

    /**
     * True when the SDK is enabled and at least one banner slot id is non-blank.
     */
    override fun isReady() = (!"104726397".isBlank() || !"104725757".isBlank()) && PangleInitializer.isEnabled()

    override fun isVisible() = PangleInitializer.isEnabled() && currentActivity() != null

    override fun getLoadState() = PangleInitializer.enabledState

    /**
     * Returns true only when disabling while ready; nothing is stored.
     */
    override fun setAutoRefresh(enabled: Boolean) = !enabled && isReady()

    override fun showBanner(container: ViewGroup, placement: String) {
        Log.i("PangleAdGateway", "attachBanner placement=$placement ready=${isReady()} spec=${getBannerSpec(placement) != null} activity=${currentActivity() != null}")
        if (!isReady()) return
        val spec = getBannerSpec(placement) ?: return
        val activity = currentActivity()
        if (activity == null || !container.isAttachedToWindow) {
            // Retry until the activity is usable and the container is attached.
            val attempts = retryCounts[placement] ?: 0
            // 15 attempts at 200 ms give the container about 3 s to attach.
            if (attempts < 15) {
                retryCounts[placement] = attempts + 1
                mainHandler.postDelayed({ showBanner(container, placement) }, 200L)
                return
            }
            retryCounts.remove(placement)
            Log.w("PangleAdGateway", "attachBanner 放弃：activity=${activity != null} attached=${container.isAttachedToWindow} placement=$placement attempts=$attempts")
            return
        }
        retryCounts.remove(placement)

        // Bumps the reload count and clears any previous holder before showing again.
        preload(placement)

        val cached = loadedBanners[placement]
        // The view is removed from its old parent first, because an Android View can have only one
        // parent.
        if (cached != null && cached.host === activity) {
            (cached.view.parent as? ViewGroup)?.removeView(cached.view)
            bannerViews[placement] = BannerHolder(container, cached.ad)
            container.removeAllViews()
            container.addView(cached.view)
            container.visibility = View.VISIBLE
            return
        }
        // Drops a banner cached under a different or finished activity.
        loadedBanners.remove(placement)

        val reloadCount = reloadCounts[placement] ?: 0
        runCatching {
            val nativeAd = E_2.a.v().createAdNative(activity)
            nativeAd.loadBannerExpressAd(
                buildAdRequest(null, spec.slotId).also {
                    // Overrides the request's default size with the slot's, e.g. 300×250 for
                    // home_feed.
                    it.d = spec.expressWidthDp
                    it.e = spec.expressHeightDp
                    it.k = 2
                },
                BannerLoadCallback(placement, this, reloadCount, container, activity),
            )
        }.onFailure {
            Log.e("PangleAdGateway", "loadBannerExpressAd 异常 placement=$placement", it)
        }
    }

    /**
     * Loads nothing itself; it bumps the counter and empties and hides the old container.
     */
    override fun preload(placement: String) {
        reloadCounts[placement] = (reloadCounts[placement] ?: 0) + 1
        bannerViews.remove(placement)?.let { old ->
            old.container.removeAllViews()
            old.container.visibility = View.GONE
        }
    }

    /**
     * Warms a rewarded ad with the default code id only when enabled, nothing is cached and an
     * activity exists. Exceptions are only logged.
     */
    override fun release() {
        if (PangleInitializer.isEnabled() && cachedRewardAd == null) {
            val activity = currentActivity() ?: return
            kotlin.runCatching {
                val nativeAd = E_2.a.v().createAdNative(activity)
                nativeAd.loadRewardVideoAd(
                    buildAdRequest(userIdSupplier()?.takeIf { it.isNotBlank() }, "104689795"),
                    RewardPreloadCallback(this),
                )
            }.onFailure { Log.w("PangleAdGateway", "预热激励视频异常：${it.message}") }
        }
    }

    /**
     * Maps the two known placements to slot id and dp size; anything else gets null, and
     * showBanner stops.
     */
    fun getBannerSpec(placement: String): BannerSpec? {
        return when (placement) {
            "home_feed" -> if (!"104726397".isBlank()) BannerSpec("104726397", 300f, 250f) else null
            "stock_records_bottom" -> if (!"104725757".isBlank()) BannerSpec("104725757", 320f, 50f) else null
            else -> null
        }
    }

    /**
     * Null when no activity is referenced, or it is finishing or destroyed.
     */
    private fun currentActivity(): Activity? =
        CoroutineDefaults.activityRef?.get()
            ?.takeUnless { it.isFinishing || it.isDestroyed }

    companion object {
        // Without a user id the request carries "defaultUser".
        fun buildAdRequest(userId: String?, codeId: String): F2.b_2 {
            // Only the code id and the two user fields depend on the arguments; showBanner
            // overwrites d, e and k afterwards.
            return F2.b_2().apply {
                this.a = codeId
                this.f = 1
                this.g = true
                this.h = false
                this.b = 640
                this.c = 320
                this.d = 500f
                this.e = 500f
                this.i = null
                this.j = userId ?: "defaultUser"
                this.k = 1
                this.m = true
                this.n = null
                this.o = 0
                this.p = null
                this.r = null
                this.s = null
                this.t = null
                this.l = 0
                this.q = null
                this.u = userId
                this.v = F2.t_2.UNKNOWN
                this.x = null
                this.w = 0
            }
        }

        /**
         * The first call wins and later ones are ignored. The isActive check skips a continuation
         * already cancelled, for example by a timeout.
         */
        fun resumeWithFullScreenAd(claimed: Ref.BooleanRef, cont: CancellableContinuation<uq?>, result: uq?) {
            if (!claimed.element) { claimed.element = true; if (cont.isActive) cont.resume(result) }
        }

        fun resumeWithAdResult(claimed: Ref.BooleanRef, cont: CancellableContinuation<AdLoadResult>, result: AdLoadResult) {
            if (!claimed.element) { claimed.element = true; if (cont.isActive) cont.resume(result) }
        }
    }
}
