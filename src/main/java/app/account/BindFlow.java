/*
 * Declares three constants, BIND, NEEDS_PASSWORD_FIRST and DIRECT, with no fields or behaviour.
 */
package app.account;

public enum BindFlow {
    BIND,
    NEEDS_PASSWORD_FIRST,
    DIRECT
}
