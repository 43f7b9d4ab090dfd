/*
 * Third resume object for FlowMapper.emit. It records the result and calls emit with itself so the
 * suspended emission carries on.
 */
package app.account2;

import app.shelflife.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowMapper this$0;

   public ThirdEmitContinuation(FlowMapper mapper, Continuation completion) {
      super(completion);
      this.this$0 = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A negative label tells emit that it is resuming.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit((Object)null, this);
   }
}
