/*
 * Successful ledger result holding one long id. Two results are equal exactly when their ids
 * match, and Long.hashCode keeps the hash consistent with that.
 */
package app.stocktake2;

public final class OkResult implements LedgerResult {
    public final long id;

    public OkResult(final long id) {
        this.id = id;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OkResult)) {
            return false;
        }
        return this.id == ((OkResult)o).id;
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "Ok(id=" + this.id + ')';
    }
}
