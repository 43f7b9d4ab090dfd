/*
 * Saves the scan page, counters and step of StockRepository.updateStockOutSummary while it is
 * suspended; invokeSuspend stores the resume result and calls that static method again with this
 * frame as its continuation.
 */
package app.account2;

import app.database.migration.ScanPage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStoreContinuation extends ContinuationImpl {
   public Object value;
   public ScanPage page;
   public long firstNumber;
   public long secondNumber;
   public long thirdNumber;
   public int count;
   public Object result;
   /**
    * Holds the suspension point to resume at; invokeSuspend sets its sign bit before re-entering.
    */
   public int label;
   public final StockRepository owner;

   public FetchStoreContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so updateStockOutSummary restores its page and counters from
      // this frame.
      this.label |= Integer.MIN_VALUE;
      return StockRepository.updateStockOutSummary(this.owner, 0L, 0L, this);
   }
}
