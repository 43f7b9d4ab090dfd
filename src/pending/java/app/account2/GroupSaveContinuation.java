/*
 * Continuation for StockRepository.deleteProductGroup. It keeps the repository, a
 * ProductGroupEntity and its long id across suspensions, together with the delivered result and
 * label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.cyrorio.cyravia.data.local.ProductGroupEntity;

public final class GroupSaveContinuation extends ContinuationImpl {
   public StockRepository repository;
   public ProductGroupEntity group;
   public long id;
   public Object result;
   public int label;
   public final StockRepository repo;

   public GroupSaveContinuation(StockRepository stockRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = stockRepository;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so deleteProductGroup reuses this saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.deleteProductGroup(0L, this);
   }
}
