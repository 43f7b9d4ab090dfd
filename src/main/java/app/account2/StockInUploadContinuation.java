/*
 * Suspension state for the static StockRepository.uploadStockInRecord, which takes the repository
 * as its first argument when it is re-entered.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StockInUploadContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public String L$2;
   public String L$3;
   public long J$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public StockInUploadContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flag in the sign bit tells the upload method to resume from the saved label.
      this.label |= Integer.MIN_VALUE;
      return StockRepository.uploadStockInRecord(this.this$0, 0L, this);
   }
}
