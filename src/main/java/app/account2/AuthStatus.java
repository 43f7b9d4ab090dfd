/*
 * Six status constants whose ordinals follow the listed order, so Success is 0 and NetworkError is
 * 5.
 */
package app.account2;

public enum AuthStatus {
   Success,
   WeakPassword,
   CodeInvalid,
   TooFrequent,
   Failed,
   NetworkError;
}
