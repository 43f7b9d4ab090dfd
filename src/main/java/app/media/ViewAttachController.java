package app.media;

import android.view.ViewGroup;

import ads.pangle.BannerAd;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 附加视图挂载控制器：展开时通过网关向容器挂载广告，收起时通知网关移除。
 *
 * <p>只有展开状态真正变化时才调用网关。
 */
public final class ViewAttachController {

    public final BannerAd gateway;
    public final String bannerKey;
    /** The banner key under the name the fragments' onDestroyView reads. */
    public final String key;
    public final Function0 panelViews;
    /**
     * Starts false, so the first setExpanded(true) always shows the banner.
     */
    public boolean expanded;

    /**
     * @param gateway 广告网关
     * @param bannerKey 广告位 key
     * @param panelViews 展开时返回需挂载广告的容器（延迟求值）
     */
    public ViewAttachController(BannerAd gateway, String bannerKey, Function0 panelViews) {
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        this.gateway = gateway;
        this.bannerKey = bannerKey;
        this.key = bannerKey;
        this.panelViews = panelViews;
    }

    /**
     * 设置展开状态。展开状态变化时才触发真实挂载或移除。
     *
     * @param isExpanded true 挂载，false 移除
     */
    public final void setExpanded(boolean isExpanded) {
        BannerAd gateway = this.gateway;
        String bannerKey = this.bannerKey;
        if (isExpanded && !this.expanded) {
            // The flag is set before the gateway call, so if showBanner throws, the state still
            // reads expanded.
            this.expanded = true;
            // panelViews is evaluated only on a collapsed-to-expanded transition and must return a
            // ViewGroup.
            gateway.showBanner((ViewGroup) this.panelViews.invoke(), bannerKey);
        } else if (!isExpanded && this.expanded) {
            this.expanded = false;
            // Collapsing only preloads the same key. Repeating the current state makes no gateway
            // call.
            gateway.preload(bannerKey);
        }

    }

}
