/*
 * Frame for StockRepository.queryProducts, holding one saved value, the resume result and the
 * label across suspensions.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
   public Object value;
   public Object result;
   public int label;
   public final StockRepository owner;

   public ScanContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.queryProducts(null, null, null, 0, 0, this);
   }
}
