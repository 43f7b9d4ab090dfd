/*
 * Frame for StockRepository.adjustProductStock; the repository, three text fields, product, number
 * and count carry that call's locals across suspensions, while result and label hold the latest
 * resume value and state.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.cyrorio.cyravia.data.local.ProductEntity;

public final class ProductContinuation extends ContinuationImpl {
   public StockRepository repository;
   public String firstText;
   public String secondText;
   public String thirdText;
   public ProductEntity product;
   public long number;
   public int count;
   public Object result;
   public int label;
   public final StockRepository owner;

   public ProductContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Resumes by calling back into the same method with this frame as the continuation.
      return this.owner.adjustProductStock(0L, 0, null, null, null, this);
   }
}
