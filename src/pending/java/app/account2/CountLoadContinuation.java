/*
 * Continuation for StockRepository.summarizeLifeBatchesByBarcode that keeps only the delivered
 * result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public CountLoadContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the method continues from this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.summarizeLifeBatchesByBarcode(null, 0L, this);
   }
}
