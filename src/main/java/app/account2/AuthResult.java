package app.account2;

/** Outcome of the sign-in check before a sync: OK, or why no signed-in store session is at hand. */
public enum AuthResult {
    OK,
    NO_SESSION,
    NO_STORE,
    REJECTED,
    NETWORK_ERROR
}
