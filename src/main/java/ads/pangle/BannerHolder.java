/*
 * Pairs a container view with the ad rendered into it; two holders are equal when both the
 * container and the ad are equal.
 */
package ads.pangle;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.lorradex.result.ju;

/** container → 正在渲染它的广告。 */
public final class BannerHolder
{
	public final ViewGroup container;
	public final ju ad;

	public BannerHolder(ViewGroup container,ju ad)
	{
		// Only the container is null-checked; ad is stored as given.
		Intrinsics.checkNotNullParameter(container,"container");
		
		this.container = container;
		this.ad = ad;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this==o) return true;
		if (!(o instanceof BannerHolder)) return false;
		
		final BannerHolder that = (BannerHolder)o;
		
		if (!Intrinsics.areEqual(this.container,that.container)) return false;
		if (!Intrinsics.areEqual(this.ad,that.ad)) return false;
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		final int temp = this.container.hashCode() * 31;
		
		// Combines the two hashes as containerHash*31 + adHash; ad must be non-null here because
		// its hashCode is called directly.
		return this.ad.hashCode() + temp;
	}
	
	@Override
	public final String toString()
	{
		return "BannerHolder(container="+this.container+", ad="+this.ad+")";
	}
}
