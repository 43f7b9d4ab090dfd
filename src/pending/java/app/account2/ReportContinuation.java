/*
 * Continuation for StockRepository.dropLifeRecordBatch, keeping the repository and an extra value
 * across suspensions, along with the delivered result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Object extra;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public ReportContinuation(StockRepository stockRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = stockRepository;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so dropLifeRecordBatch reuses this saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.dropLifeRecordBatch(0L, null, this);
   }
}
