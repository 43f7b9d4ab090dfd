/*
 * Continuation for StockRepository.createLifeRecord. It keeps the repository, a ProductEntity and
 * a long productId, along with the resume result and label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.cyrorio.cyravia.data.local.ProductEntity;

public final class ProductSaveContinuation extends ContinuationImpl {
   public StockRepository repository;
   public ProductEntity product;
   public long productId;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public ProductSaveContinuation(StockRepository stockRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = stockRepository;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Setting the sign bit makes createLifeRecord treat the call as a resumption of this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.createLifeRecord(0L, 0, null, this);
   }
}
