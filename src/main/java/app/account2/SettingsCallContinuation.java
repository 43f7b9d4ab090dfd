/*
 * Continuation for AuthRepository.refreshStores that keeps a repository and a CyraViaApi across a
 * suspension in savedRepository and savedApi; invokeSuspend re-enters refreshStores with this
 * object.
 */
package app.account2;

import app.auth.CyraViaApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of AuthRepository.refreshStores between resumptions.
public final class SettingsCallContinuation extends ContinuationImpl {

    public final AuthRepository repository;

    public AuthRepository savedRepository;

    public CyraViaApi savedApi;

    public Object result;
    public int label;

    public SettingsCallContinuation(AuthRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so refreshStores picks up from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshStores(false, this);
    }
}
