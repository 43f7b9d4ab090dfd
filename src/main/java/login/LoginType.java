/*
 * Two login modes; the state renderer treats every non-SMS mode as password.
 */
package login;

public enum LoginType {
    SMS,
    PASSWORD
}
