/*
 * Suspension frame for PangleAdGateway.checkAvailability: it keeps the resumed value and an
 * activity field, and re-enters that method with a null source and itself.
 */
package ads.pangle;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link PangleAdGateway#checkAvailability} 的续体（协程状态机帧）。
 */
public final class ShowContinuation extends ContinuationImpl
{
	public final PangleAdGateway owner;

	public Activity activity;
	public int stateBits;

	public Object result;

	public ShowContinuation(PangleAdGateway repository,ContinuationImpl continuation)
	{
		super(continuation);

		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;

		final int i = this.stateBits;
		// Same flag as the other frames: the sign bit marks a resume and the low bits keep the
		// step label.
		this.stateBits = i | Integer.MIN_VALUE;

		return this.owner.checkAvailability(null,this);
	}
}
