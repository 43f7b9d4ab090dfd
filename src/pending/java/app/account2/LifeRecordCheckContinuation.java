/*
 * Suspension state for StockRepository.hasLifeRecordInRecord, holding only the label and result.
 * invokeSuspend re-enters the check with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifeRecordCheckContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final StockRepository this$0;

   public LifeRecordCheckContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags the call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.hasLifeRecordInRecord(0L, (String)null, this);
   }
}
