/*
 * Continuation for EntitlementRepository.searchProductsResult. It keeps the query string, page,
 * page size and a retry count across suspensions, along with the result and label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductQueryContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public String query;
   public int page;
   public int pageSize;
   public int retryCount;
   public Object result;
   public int label;
   public final EntitlementRepository worker;
   
   public ProductQueryContinuation(EntitlementRepository entitlementRepository, ContinuationImpl continuation) {
      super(continuation);
      this.worker = entitlementRepository;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so searchProductsResult restores its saved paging and
      // retry state.
      this.label |= Integer.MIN_VALUE;
      return this.worker.searchProductsResult(null, 0, this);
   }
}
