/*
 * Frame for the static StockRepository.updateStockInSummary; it saves a StockLoader, three longs,
 * a count and one value across suspensions.
 */
package app.account2;

import app.database.migration.StockLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object value;
   public StockLoader loader;
   public long firstNumber;
   public long secondNumber;
   public long thirdNumber;
   public int count;
   public Object result;
   public int label;
   public final StockRepository owner;

   public LoadContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Resumes through the static entry, passing owner and this frame.
      return StockRepository.updateStockInSummary(this.owner, 0L, 0L, this);
   }
}
