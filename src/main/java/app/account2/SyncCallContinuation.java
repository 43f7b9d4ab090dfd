/*
 * Continuation for AuthRepository.syncAccount that keeps a repository reference and one long in
 * savedRepository and savedLong while suspended; invokeSuspend re-enters syncAccount with this
 * object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of AuthRepository.syncAccount between resumptions.
public final class SyncCallContinuation extends ContinuationImpl {

    public final AuthRepository repository;

    public AuthRepository savedRepository;

    public long savedLong;

    public Object result;
    public int label;

    public SyncCallContinuation(AuthRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so syncAccount continues from label instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncAccount(this);
    }
}
