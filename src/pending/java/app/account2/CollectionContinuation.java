/*
 * Frame for StockRepository.renameProductGroup, which loops over a collection; the iterator, three
 * saved values, number and repository are kept here so the loop resumes at the same element after
 * each suspension.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends ContinuationImpl {
   public StockRepository repository;
   public Object firstValue;
   public Object secondValue;
   public Object thirdValue;
   public Collection collection;
   public Iterator iterator;
   public long number;
   public Object result;
   public int label;
   public final StockRepository owner;

   public CollectionContinuation(StockRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the frame as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.renameProductGroup(0L, null, this);
   }
}
