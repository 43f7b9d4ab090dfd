/*
 * Outcome meaning no ad is available, carrying a non-null reason; two outcomes are equal when
 * their reasons are equal.
 */
package ads.pangle;

import kotlin.jvm.internal.Intrinsics;

public final class UnavailableOutcome implements AdOutcome
{
	public final String reason;

	public UnavailableOutcome(String reason)
	{
		// The null check here is what lets hashCode call reason.hashCode() without a guard.
		Intrinsics.checkNotNullParameter(reason,"reason");
		
		this.reason = reason;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this==o) return true;
		if (!(o instanceof UnavailableOutcome)) return false;
		
		final UnavailableOutcome that = (UnavailableOutcome)o;
		
		if (Intrinsics.areEqual(this.reason,that.reason)) return true;
		return false;
	}
	
	@Override
	public final int hashCode()
	{
		return this.reason.hashCode();
	}
	
	@Override
	public final String toString()
	{
		return "Unavailable(reason="+this.reason+")";
	}
}
