package app.account2;

/**
 * Five outcome codes; in ordinal order they run from Success to NetworkError.
 */
public enum ResultCode {
   Success,
   CodeInvalid,
   TooFrequent,
   Failed,
   NetworkError;
}
