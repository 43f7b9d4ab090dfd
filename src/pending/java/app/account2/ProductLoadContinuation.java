/*
 * Suspension state for StockRepository.loadProductWithGroups. invokeSuspend stores the result and
 * re-enters the method with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductLoadContinuation extends ContinuationImpl {
   public Object L$0;
   public long J$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public ProductLoadContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells the method it is resuming, not starting.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadProductWithGroups(0L, this);
   }
}
