/*
 * Continuation for StockRepository.isBelowLifeCount, keeping an int count across suspensions along
 * with the delivered result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
   public int count;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public ListLoadContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the method continues from this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.isBelowLifeCount(0L, 0, this);
   }
}
