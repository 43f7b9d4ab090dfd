/*
 * Frame for StockRepository.mergeArchiveProduct: repository, value and number hold locals that
 * must survive a suspension, and label records the resume point.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLoadContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Object value;
   public long number;
   public Object result;
   public int label;
   public final StockRepository owner;

   public ItemLoadContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the frame as resumed before the method is entered again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.mergeArchiveProduct(null, null, this);
   }
}
