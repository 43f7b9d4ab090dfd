/*
 * Continuation for StockRepository.hasMatchingLifeRecord. It keeps a ShelfLifeUnit, a boxed id, a
 * long id, a time, an index and a quantity across suspensions, plus the result and label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.inventory.ShelfLifeUnit;

public final class StoreSyncContinuation extends ContinuationImpl {
   public StockRepository repository;
   public ShelfLifeUnit unit;
   public Long boxedId;
   public long id;
   public long time;
   public int index;
   public int quantity;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public StoreSyncContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so hasMatchingLifeRecord restores its progress from these
      // fields.
      this.label |= Integer.MIN_VALUE;
      return this.repo.hasMatchingLifeRecord(0L, 0L, null, null, 0L, 0, null, 0, this);
   }
}
