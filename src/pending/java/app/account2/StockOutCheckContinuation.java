/*
 * Suspension state for StockRepository.checkStockOut, with two generic slots and a repository
 * field. invokeSuspend stores the result and calls checkStockOut again with itself.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StockOutCheckContinuation extends ContinuationImpl {
   public StockRepository L$0;
   public Object L$1;
   public Object L$2;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public StockOutCheckContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the re-entry as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkStockOut((String)null, (String)null, this);
   }
}
