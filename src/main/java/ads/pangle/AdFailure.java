/*
 * Value object for a failed result, with an optional code and message that may each be null;
 * equality, hashing and text all use both fields.
 */
package ads.pangle;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailure implements AdError
{
	public final String code;
	public final String message;
	
	public AdFailure(String code,String message)
	{
		this.code = code;
		this.message = message;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this==o) return true;
		if (!(o instanceof AdFailure)) return false;
		
		final AdFailure that = (AdFailure)o;
		
		if (!Intrinsics.areEqual(this.code,that.code)) return false;
		if (!Intrinsics.areEqual(this.message,that.message)) return false;
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		int result;
		// A null field hashes as 0, so code "a" (hash 97) with a null message gives 97*31 + 0 =
		// 3007.
		if (this.code==null) result = 0;
		else result = this.code.hashCode();
		
		final int temp = result * 31;
		
		if (this.message==null) result = 0;
		else result = this.message.hashCode();
		
		return temp + result;
	}
	
	@Override
	public final String toString()
	{
		return "Failed(code="+this.code+", message="+this.message+")";
	}
}
