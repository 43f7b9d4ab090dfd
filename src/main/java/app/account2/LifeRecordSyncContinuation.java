/*
 * Suspension state for StockRepository.syncLifeRecordUpdate. invokeSuspend stores the result and
 * calls the method again with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifeRecordSyncContinuation extends ContinuationImpl {
   public StockRepository L$0;
   public long J$0;
   public long J$1;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public LifeRecordSyncContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flag in the sign bit marks the re-entry as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncLifeRecordUpdate(0L, this);
   }
}
