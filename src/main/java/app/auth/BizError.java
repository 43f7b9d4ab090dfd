/*
 * An immutable LedgerEvent value that carries a business error code and an optional message;
 * equality, hash and string form all use both fields.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class BizError implements LedgerEvent {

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
        return Intrinsics.areEqual(this.message, bizError.message);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the code's hash plus the message's hash, with 0 for a null message,
        // so two errors that are equal also hash the same.
        int iHashCode = Integer.hashCode(this.code) * 31;
        String str = this.message;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "BizError(code=" + this.code + ", message=" + this.message + ")";
    }
}
