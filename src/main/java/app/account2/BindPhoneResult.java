/*
 * Closed set of seven outcome values, from Success to NetworkError.
 */
package app.account2;

public enum BindPhoneResult {
    Success,
    CodeInvalid,
    PhoneOccupied,
    AlreadyBound,
    TooFrequent,
    Failed,
    NetworkError
}
