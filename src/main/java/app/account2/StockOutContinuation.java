/*
 * Frame for the static StockRepository.recordOverStockOut, which walks a collection of
 * StockOutItemEntity items; the iterator, current item and collected output are saved here so the
 * loop can pick up after each suspension.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.cyrorio.cyravia.data.local.StockOutItemEntity;

import java.util.Collection;
import java.util.Iterator;

public final class StockOutContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Collection collection;
   public Iterator iterator;
   public StockOutItemEntity item;
   public Collection collected;
   public long firstNumber;
   public long secondNumber;
   public Object result;
   public int label;
   public final StockRepository owner;

   public StockOutContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Enters again through the static form, passing owner as the repository along with this
      // frame.
      return StockRepository.recordOverStockOut(this.owner, 0L, 0L, this);
   }
}
