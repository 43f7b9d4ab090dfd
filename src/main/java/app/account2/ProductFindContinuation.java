/*
 * Suspension state for StockRepository.findProductWithGroups. Resuming stores the result and
 * re-enters that method with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductFindContinuation extends ContinuationImpl {
   public Object L$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public ProductFindContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the method it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findProductWithGroups((String)null, this);
   }
}
