package app.auth;

public final class AuthRetryContinuation extends q5.c_2 {

    public Object result;

    public final TokenRefresher refresher;

    public int label;

    public TokenRefresher savedRefresher;

    public Object savedValue;

    public Q5.d_2 mutex;

    public AuthRetryContinuation(TokenRefresher refresher, q5.c_2 completion) {
        super(completion);
        this.refresher = refresher;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags a resume, and re-enters ensureAccessToken with this object,
        // passing null as its first argument.
        return this.refresher.ensureAccessToken(null, this);
    }
}
