/*
 * Continuation state for AuthRepository.ensureAccessToken: it keeps the repository, a mutex and
 * saved values across suspension, and l stores the result, sets label's top bit and calls
 * ensureAccessToken again.
 */
package app.auth;

public final class AuthRetryContinuation extends q5.c_2 {

    public Object result;

    public final AuthRepository refresher;

    public int label;

    public AuthRepository savedRefresher;

    public Object savedValue;

    public kotlinx.coroutines.sync.Mutex mutex;

    public AuthRetryContinuation(AuthRepository refresher, q5.c_2 completion) {
        super(completion);
        this.refresher = refresher;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.refresher.ensureAccessToken(null, this);
    }
}
