/*
 * Immutable description of a banner slot: the slot id plus template width and height in dp,
 * compared and hashed field by field.
 */
package ads.pangle;

import kotlin.jvm.internal.Intrinsics;

/** Banner 规格：广告位 id 与模板宽高（dp）。 */
public final class BannerSpec
{
	public final String slotId;
	public final float expressWidthDp;
	public final float expressHeightDp;
	
	public BannerSpec(String slotId,float w,float h)
	{
		this.slotId = slotId;
		this.expressWidthDp = w;
		this.expressHeightDp = h;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this==o) return true;
		if (!(o instanceof BannerSpec)) return false;
		
		final BannerSpec that = (BannerSpec)o;
		
		if (!Intrinsics.areEqual(this.slotId,that.slotId)) return false;
		// Float.compare rather than == treats NaN as equal to itself and keeps 0.0f and -0.0f
		// apart, which matches Float.hashCode below.
		if (Float.compare(this.expressWidthDp,that.expressWidthDp)!=0) return false;
		if (Float.compare(this.expressHeightDp,that.expressHeightDp)!=0) return false;
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		// hash = (slotHash*31 + widthHash)*31 + heightHash; slotId must be non-null here because
		// its hashCode is called directly.
		final int temp1 = this.slotId.hashCode() * 31;
		
		final int temp2 = (Float.hashCode(this.expressWidthDp) + temp1) * 31;
		
		return Float.hashCode(this.expressHeightDp) + temp2;
	}
	
	@Override
	public final String toString()
	{
		return "BannerSpec(slotId="+this.slotId+", expressWidthDp="+this.expressWidthDp+", expressHeightDp="+this.expressHeightDp+")";
	}
}
