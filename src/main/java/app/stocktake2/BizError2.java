/*
 * Failed ledger result that pairs a numeric error code with an optional message. Two results are
 * equal only when both the code and the message match.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class BizError2 implements LedgerResult {
    public final int code;
    public final String message;

    public BizError2(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BizError2)) {
            return false;
        }
        if (this.code != ((BizError2)o).code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((BizError2)o).message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final int code = this.code;
        final String message = this.message;
        int hashCode;
        // A null message hashes as 0, so code 2 with no message hashes to 62. Equal objects still
        // hash alike.
        if (message == null) {
            hashCode = 0;
        }
        else {
            hashCode = message.hashCode();
        }
        return code * 31 + hashCode;
    }

    @Override
    public String toString() {
        return "Biz(code=" + this.code + ", message=" + this.message + ')';
    }
}
