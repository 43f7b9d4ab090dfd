/*
 * Continuation for StockRepository.updateLifeRecord. It keeps a boxed id, a ShelfLifeUnit, a name,
 * a long id, a time and a count across suspensions, plus the result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.inventory.ShelfLifeUnit;

public final class ImportContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Object boxedId;
   public ShelfLifeUnit unit;
   public String name;
   public long id;
   public long time;
   public int count;
   public Object result;
   public int label;
   public final StockRepository owner;
   
   public ImportContinuation(StockRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so updateLifeRecord restores its progress from these
      // fields.
      this.label |= Integer.MIN_VALUE;
      StockRepository target = this.owner;
      return target.updateLifeRecord(0L, null, 0L, 0, null, null, this);
   }
}
