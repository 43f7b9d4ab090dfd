/*
 * Failure case of AdLoadResult, wrapping the UnavailableOutcome that gives the reason no ad was
 * loaded.
 */
package ads.pangle;

/**
 * 广告不可用时的加载结果，携带不可用原因。
 */
public final class UnavailableLoadResult implements AdLoadResult
{
	public final ads.pangle.UnavailableOutcome outcome;

	public UnavailableLoadResult(UnavailableOutcome outcome)
	{
		this.outcome = outcome;
	}
}
