/*
 * Runs an Alipay payment for an order string as a coroutine body and maps the result. Status
 * "9000" gives PaySuccess and "6001" gives PayCancelled. Any other status gives an AdFailure with
 * that status and the memo, and a thrown exception gives an AdFailure carrying only its message.
 * payV2 is called directly inside invokeSuspend, so it runs on whatever dispatcher launches this
 * block.
 */
package ads.pangle;

import com.alipay.sdk.app.PayTask;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PayOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
	public Object scope;

	public final FragmentActivity payActivity;
	public final String orderInfo;

	public PayOrderCoroutine(FragmentActivity activity,String str,Continuation continuation)
	{
		super(2,continuation);
		
		this.payActivity = activity;
		this.orderInfo = str;
	}

	@Override
	public final Continuation create(Object obj,Continuation continuation)
	{
		// Copies the activity and order string into a fresh instance and stores the receiver
		// scope, so each invocation runs from its own state.
		final PayOrderCoroutine repeatingCoroutine = new PayOrderCoroutine(this.payActivity,this.orderInfo,continuation);
		repeatingCoroutine.scope = obj;
		
		return repeatingCoroutine;
	}
	
	@Override
	public final Object invoke(final Object obj,final Object obj2)
	{
		// Builds a new instance through create and runs it at once, passing Unit as the resumed
		// value.
		final Object result = ((PayOrderCoroutine)create((CoroutineScope)obj,(Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
		
		return result;
	}
	
	@Override
	public final Object invokeSuspend(final Object obj)
	{
		// Rethrows if the value passed in is a failed Result.
		ResultKt.throwOnFailure(obj);

		final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
		final FragmentActivity activity = this.payActivity;

		final String str = this.orderInfo;
		Object payV22;
		try
		{
			PayTask pay = new PayTask(activity);
			payV22 = pay.payV2(str,true);
		}
		catch (Throwable th)
		{
			// Wraps any throwable as a Result failure, so success and failure both pass through
			// the single check below.
			payV22 = ResultKt.createFailure(th);
		}
		
		final Throwable failureExceptionGuard = k5.g_2.a(payV22);
		// A null return is taken as success, and payV22 is then cast to the result map.
		if (failureExceptionGuard==null)
		{
			final Map rawResult = (Map)payV22;
			// A missing resultStatus gives null, which matches neither status and falls through to
			// an AdFailure with a null code.
			final String statusCode = (String)rawResult.get("resultStatus");

			if (Intrinsics.areEqual(statusCode,"9000"))
			{
				return PaySuccess.INSTANCE;
			}
			else if (Intrinsics.areEqual(statusCode,"6001"))
			{
				return PayCancelled.INSTANCE;
			}
			else
			{
				// For example, status "4000" with memo m becomes AdFailure(code="4000",
				// message=m).
				final AdFailure failed = new AdFailure(statusCode,(String)rawResult.get("memo"));
				
				return failed;
			}
		}
		else
		{
			// On the exception path the code is null and the message comes from the throwable,
			// which may itself be null.
			final AdFailure failed2 = new AdFailure(null,failureExceptionGuard.getMessage());
			
			return failed2;
		}
	}
}
