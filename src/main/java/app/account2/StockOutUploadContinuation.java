/*
 * Suspension state for the static StockRepository.uploadStockOutRecord. It keeps an OperationQueue
 * field among its saved values and re-enters the method on resume.
 */
package app.account2;

import app.sync.OperationQueue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StockOutUploadContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public OperationQueue L$2;
   public String L$3;
   public String L$4;
   public long J$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public StockOutUploadContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry as a resume, not a new upload.
      this.label |= Integer.MIN_VALUE;
      return StockRepository.uploadStockOutRecord(this.this$0, 0L, this);
   }
}
