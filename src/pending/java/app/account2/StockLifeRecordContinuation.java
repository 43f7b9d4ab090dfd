/*
 * Continuation for StockRepository.markLifeRecordHandled. It keeps a name, a note, a
 * StockLifeRecordEntity, two timestamps and a flag across suspensions, and it tracks its resume
 * point in state.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;

public final class StockLifeRecordContinuation extends ContinuationImpl {
   public StockRepository repository;
   public String name;
   public String note;
   public StockLifeRecordEntity record;
   public long time;
   public long handledTime;
   public boolean flag;
   public Object result;
   public int state;
   public final StockRepository repo;
   
   public StockLifeRecordContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of state marks a resumption, so markLifeRecordHandled restores its progress
      // from these fields.
      this.state |= Integer.MIN_VALUE;
      return this.repo.markLifeRecordHandled(0L, false, null, null, this);
   }
}
