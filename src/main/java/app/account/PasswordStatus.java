/*
 * Lists three constants, LOCKED_NEED_PHONE, UNSET and SET, with no data or methods.
 */
package app.account;

public enum PasswordStatus {
    LOCKED_NEED_PHONE,
    UNSET,
    SET
}
