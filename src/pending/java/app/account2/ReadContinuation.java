/*
 * Frame for StockRepository.adjustLifeRecordQuantity, saving the repository, a number and a count
 * while that call is suspended.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public StockRepository repository;
   public long number;
   public int count;
   public Object result;
   public int label;
   public final StockRepository owner;

   public ReadContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.adjustLifeRecordQuantity(0L, 0, this);
   }
}
