/*
 * Continuation for StockRepository.softDeleteProduct, keeping the repository and a long id across
 * suspensions, plus the result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public StockRepository repository;
   public long id;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public RefreshContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so softDeleteProduct reuses this saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.softDeleteProduct(0L, this);
   }
}
