/*
 * BannerAd that does nothing. Rendering, preloading and release are empty, requestAd at once
 * returns an UnavailableOutcome, and isReady, isVisible, checkAvailability and setAutoRefresh all
 * report false.
 */
package ads.pangle;

import app.shelflife.ColdFlow;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * 广告渠道未接入时的空实现。
 */
public final class NoOpBannerAd implements BannerAd
{
	@Override
	public final void showBanner(ViewGroup container,String showTag)
	{
		Intrinsics.checkNotNullParameter(container,"container");
	}

	@Override
	public final void preload(String slot)
	{
		
	}
	
	@Override
	public final Object requestAd(String slot,String count,Continuation continuation)
	{
		// Returns directly without suspending, so callers get the unavailable outcome on the first
		// call and the continuation is never used.
		return new UnavailableOutcome("广告渠道未接入");
	}

	@Override
	public final Object checkAvailability(String source,Continuation continuation)
	{
		return Boolean.FALSE;
	}

	@Override
	public final boolean isReady()
	{
		return false;
	}

	@Override
	public final boolean isVisible()
	{
		return false;
	}

	@Override
	public final Flow getLoadState()
	{
		final Boolean ready = true;

		Flow flow = new ColdFlow(1,ready);
		return flow;
	}

	@Override
	public final boolean setAutoRefresh(boolean start)
	{
		// Reports false because there is no refresh loop to start or stop.
		return false;
	}

	@Override
	public final void release()
	{
		
	}
}
