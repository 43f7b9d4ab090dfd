/*
 * Minimal suspension state for StockRepository.listLifeRecordsOf, holding only the label and the
 * pending result.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifeRecordListContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final StockRepository this$0;

   public LifeRecordListContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume before the method is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.listLifeRecordsOf(0L, null, this);
   }
}
