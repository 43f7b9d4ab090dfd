/*
 * One cached banner: the ad object, the View it rendered into and the Activity hosting it, with
 * equality and hashing over all three.
 */
package ads.pangle;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.lorradex.result.ju;

/**
 * 缓存的一条 banner：广告对象、渲染出的 View 与宿主 Activity。
 */
public final class CachedBanner
{
	public final ju ad;
	
	public final View view;
	
	/**
	 * A strong reference, so a cached entry keeps its host activity reachable for as long as the
	 * entry itself is held.
	 */
	public final Activity host;
	
	public CachedBanner(ju ad,View view,Activity host)
	{
		this.ad = ad;
		this.view = view;
		this.host = host;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this==o) return true;
		if (!(o instanceof CachedBanner)) return false;
		
		final CachedBanner that = (CachedBanner)o;
		
		if (!Intrinsics.areEqual(this.ad,that.ad)) return false;
		if (!Intrinsics.areEqual(this.view,that.view)) return false;
		if (!Intrinsics.areEqual(this.host,that.host)) return false;
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		// hash = (adHash*31 + viewHash)*31 + hostHash; all three fields must be non-null because
		// each hashCode is called directly.
		final int temp1 = this.ad.hashCode() * 31;
		
		final int temp2 = (this.view.hashCode() + temp1) * 31;
		
		return this.host.hashCode() + temp2;
	}
	
	@Override
	public final String toString()
	{
		return "CachedBanner(ad="+this.ad+", view="+this.view+", host="+this.host+")";
	}
}
