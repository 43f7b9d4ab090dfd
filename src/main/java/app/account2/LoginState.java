package app.account2;

/** What the stored session amounts to: a logged-in account, a guest session, or none. */
public enum LoginState {
    LOGGED_IN,
    GUEST,
    LOGGED_OUT
}
