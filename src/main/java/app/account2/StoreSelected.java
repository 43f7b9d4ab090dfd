/*
 * StoreResult2 case holding a selected store id; two instances are equal when their ids match.
 */
package app.account2;

public final class StoreSelected implements StoreResult2 {

    public final long storeId;

    public StoreSelected(long storeId) {
        this.storeId = storeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-circuits first; otherwise both the type and the id must match.
            return (obj instanceof StoreSelected) && this.storeId == ((StoreSelected) obj).storeId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.storeId);
    }

    @Override
    public final String toString() {
        // Printed as Success(storeId=...), not by class name.
        return "Success(storeId=" + this.storeId + ")";
    }
}
