/*
 * Suspension state for FlowMapper.emit. On resume it stores the result, flags the label, and calls
 * emit again with itself.
 */
package app.account2;

import app.shelflife.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowMapper this$0;

   public FirstEmitContinuation(FlowMapper mapper, Continuation completion) {
      super(completion);
      this.this$0 = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells emit that this is a resume, not a new emission.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit((Object)null, this);
   }
}
