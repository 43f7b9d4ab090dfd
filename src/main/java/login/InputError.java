/*
 * Enumerates login form input problems: bad phone, empty code, empty password.
 */
package login;

public enum InputError {
    INVALID_PHONE,
    CODE_EMPTY,
    PASSWORD_EMPTY
}
