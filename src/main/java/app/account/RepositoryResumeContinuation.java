/*
 * Resumption point for ProductCheckViewModel.hasItems: invokeSuspend stores the incoming result,
 * sets the top bit of label to mark a resumed call, and re-enters hasItems with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ProductCheckViewModel source;


    public RepositoryResumeContinuation(ProductCheckViewModel source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.hasItems(this);
    }
}
