/*
 * Closed set of four outcome values, from Sent to NetworkError.
 */
package app.account2;

public enum SmsSendResult {
    Sent,
    TooFrequent,
    Failed,
    NetworkError
}
