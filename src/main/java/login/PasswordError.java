/*
 * Reasons InputValidator.validatePassword rejects a password: too weak, or confirmation mismatch.
 */
package login;

public enum PasswordError {
    TOO_WEAK,
    MISMATCH
}
