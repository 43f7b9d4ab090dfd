/*
 * Checked exception carrying only an integer code; no message is set.
 */
package app.stocktake2;

public final class CodeException extends Exception {
    public final int code;

    public CodeException(final int code) {
        this.code = code;
    }
}
