/*
 * Suspension frame for PangleAdGateway.awaitRewardAd: it keeps the resumed value and re-enters
 * that method with null arguments and itself.
 */
package ads.pangle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link PangleAdGateway#awaitRewardAd} 的续体（协程状态机帧）。
 */
public final class LoadContinuation extends ContinuationImpl
{
	public int stateBits;
	public final PangleAdGateway owner;

	public Object result;

	public LoadContinuation(PangleAdGateway repository,ContinuationImpl continuation)
	{
		super(continuation);

		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object shelfLifeStorage)
	{
		this.result = shelfLifeStorage;

		final int i = this.stateBits;
		// Same sign-bit flag as the other frames: it marks a resume and leaves the step label in
		// the low bits.
		this.stateBits = i | Integer.MIN_VALUE;

		return this.owner.awaitRewardAd(null,null,this);
	}
}
