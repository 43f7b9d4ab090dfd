/*
 * Continuation for AuthRepository.loadState. While suspended it keeps a repository, a string, a
 * long and a Q5.a_2 value in its saved fields, and invokeSuspend re-enters loadState with itself
 * so the call continues from label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of AuthRepository.loadState between resumptions.
public final class StoreOwnerContinuation extends ContinuationImpl {

    public final AuthRepository repository;
    public long savedLong;

    public Object result;
    public int label;

    public Q5.a_2 savedGuard;

    public AuthRepository savedRepository;

    public String savedString;

    public StoreOwnerContinuation(AuthRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so loadState reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadState(this);
    }
}
