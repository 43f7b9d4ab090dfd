/*
 * Continuation for StockRepository.syncLifeRecordAfterInsert. It keeps the repository, a boxed
 * Long id and a BooleanRef, Kotlin's mutable boolean holder, across suspensions.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class GroupCountContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Long boxedId;
   public BooleanRef flag;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public GroupCountContinuation(StockRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the method restores its state from this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.syncLifeRecordAfterInsert(0L, 0, null, this);
   }
}
