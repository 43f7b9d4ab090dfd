/*
 * Suspension state for StockRepository.listLifeRecordsSorted, holding a ShelfLifeStatus, two ints
 * and a long next to the label. Resuming re-enters the sorted listing with this object.
 */
package app.account2;

import app.inventory.ShelfLifeStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SortedLifeRecordListContinuation extends ContinuationImpl {
   public StockRepository L$0;
   public ShelfLifeStatus L$1;
   public int I$0;
   public int I$1;
   public long J$0;
   public int label;
   public Object result;
   public final StockRepository this$0;

   public SortedLifeRecordListContinuation(StockRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label flags a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.listLifeRecordsSorted(0L, 0, 0, (String)null, this);
   }
}
