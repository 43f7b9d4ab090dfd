/*
 * Continuation for the static StockRepository.deleteLifeRecordsByBarcode. It keeps the repository,
 * a barcode, an extra value and an iterator across suspensions, along with the delivered result
 * and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DeleteLifeRecordsByBarcodeContinuation extends ContinuationImpl {
   public StockRepository repository;
   public String barcode;
   public Object extra;
   public Iterator iterator;
   public Object result;
   public int label;
   public final StockRepository repo;
   
   public DeleteLifeRecordsByBarcodeContinuation(StockRepository stockRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = stockRepository;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Setting the sign bit tells the called method that it is resuming with this frame.
      this.label |= Integer.MIN_VALUE;
      return StockRepository.deleteLifeRecordsByBarcode(this.repo, null, this);
   }
}
