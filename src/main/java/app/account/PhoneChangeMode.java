/*
 * BIND or CHANGE; only CHANGE makes the submit handler read a password.
 */
package app.account;

public enum PhoneChangeMode {
    BIND,
    CHANGE
}
