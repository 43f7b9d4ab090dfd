package ads.pangle;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

/** 广告渠道对业务层的统一接口。 */
public interface BannerAd
{
	/** 将 Banner 渲染进 {@code container}。 */
	void showBanner(ViewGroup container,String source);

	void preload(String source);
	
	/**
	 * Compiled suspend form: the continuation comes last, and the return is either the result or
	 * the coroutine-suspended marker.
	 */
	Object requestAd(String source,String showTag,Continuation<? super Object> continuation);

	Object checkAvailability(String source,Continuation<? super Boolean> continuation);

	boolean isReady();

	/** 是否应展示广告：付费用户不展示，广告渠道未就绪也不展示。 */
	default boolean shouldShowAds(boolean isPro)
	{
		return !isPro && isReady();
	}

	boolean isVisible();

	Flow getLoadState();

	boolean setAutoRefresh(boolean start);

	void release();

	/** 丢弃该位置的 Banner；未接入的广告渠道从不持有 Banner，故为空操作。 */
	default void unloadBanner(String slot)
	{
	}

	/** 是否有已加载的 Banner；未接入的广告渠道从不填充。 */
	default boolean isBannerReady()
	{
		return false;
	}

	/** The same discard under the names the record screens call in onDestroyView. */
	default void release(String slot)
	{
		unloadBanner(slot);
	}

	default void unregister(String slot)
	{
		unloadBanner(slot);
	}
}
