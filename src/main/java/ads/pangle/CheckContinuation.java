/*
 * Suspension frame for PangleAdGateway.requestAd: it saves the value it is resumed with and
 * re-enters requestAd with null arguments and this frame.
 */
package ads.pangle;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link PangleAdGateway#requestAd} 的续体（协程状态机帧）。
 */
public final class CheckContinuation extends ContinuationImpl
{
	public PangleAdGateway loader;
	public Activity activity;
	public final PangleAdGateway repository;

	public int stateBits;

	public Object result;

	public CheckContinuation(PangleAdGateway repository,ContinuationImpl continuation)
	{
		super(continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object obj)
	{
		this.result = obj;

		final int i = this.stateBits;
		// Setting the sign bit marks the frame as being resumed, while the low bits keep the step
		// label.
		this.stateBits = i | Integer.MIN_VALUE;

		return this.repository.requestAd(null,null,this);
	}
}
