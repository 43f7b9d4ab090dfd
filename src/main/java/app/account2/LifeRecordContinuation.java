/*
 * Suspension state for StockRepository.deleteLifeRecord. Resuming re-enters that method with this
 * object so it continues from the saved label.
 */
package app.account2;

import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifeRecordContinuation extends ContinuationImpl {
   public StockRepository L$0;
   public StockLifeRecordEntity L$1;
   public long J$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public LifeRecordContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A negative label separates a resume from a first call to deleteLifeRecord.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteLifeRecord(0L, this);
   }
}
