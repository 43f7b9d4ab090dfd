/*
 * Resume state for AccountRepository.execute that keeps the repository and a Product across
 * suspension. Resuming stores the result, sets label's sign bit and calls execute again with a
 * null argument and this continuation.
 */
package app.stocktake2;

import app.inventory.Product;
import app.shared.AccountRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductRecordContinuation extends ContinuationImpl {
    public AccountRepository L$0;
    public Product L$1;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public ProductRecordContinuation(final AccountRepository owner, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
