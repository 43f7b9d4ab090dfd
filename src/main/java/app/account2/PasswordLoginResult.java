/*
 * Closed set of seven outcome values, from Success to NetworkError.
 */
package app.account2;

public enum PasswordLoginResult {
    Success,
    WrongPassword,
    CodeInvalid,
    PhoneOccupied,
    TooFrequent,
    Failed,
    NetworkError
}
