/*
 * Immutable business error outcome compared by value: two errors are equal only when both the
 * integer code and the message match, and a null message is allowed on either side.
 */
package app.stocktake2;

import app.kotlin.reflect.NullChecks;

/** Business error carrying a code and an optional message. */
public final class BizError implements ApiResult {
    public final int code;
    public final String message;

    public BizError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BizError)) {
            return false;
        }
        BizError bizError = (BizError) obj;
        if (this.code != bizError.code) {
            return false;
        }
        return NullChecks.equal(this.message, bizError.message);
    }

    @Override
    public final int hashCode() {
        // The code's hash is multiplied by 31 and the message's hash is added, with a null message
        // adding 0, so code 5 with a null message hashes to 155.
        int hashCode = Integer.hashCode(this.code) * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Biz(code=" + this.code + ", message=" + this.message + ")";
    }
}
