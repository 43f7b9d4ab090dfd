/*
 * Closed set of three outcome values for a switch attempt.
 */
package app.account2;

public enum StoreSwitchResult {
    Switched,
    Failed,
    NetworkError
}
