/*
 * Frame for the static DbUtil.loadProducts, keeping the repository, two strings, an iterator and a
 * flag across suspensions.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.shared.DbUtil;

import java.util.Iterator;

public final class ProductLoadContinuation extends ContinuationImpl {
   public StockRepository repository;
   public String firstText;
   public String secondText;
   public Iterator iterator;
   public boolean flag;
   public Object result;
   public int label;

   /**
    * Has no owner field, since the resumed method is static and receives its state through this
    * frame.
    */
   public ProductLoadContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DbUtil.loadProducts(null, null, false, null, null, this);
   }
}
