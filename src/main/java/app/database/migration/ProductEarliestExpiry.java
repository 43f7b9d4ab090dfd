/*
 * Immutable value that pairs a product id with its earliest expiry date, with equality, hashing
 * and text form all built from both fields.
 */
package app.database.migration;

public final class ProductEarliestExpiry {
    public final long productId;
    public final long earliestExpireDate;

    public ProductEarliestExpiry(long productId, long earliestExpireDate) {
        this.productId = productId;
        this.earliestExpireDate = earliestExpireDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductEarliestExpiry)) {
            return false;
        }
        ProductEarliestExpiry productEarliestExpiry = (ProductEarliestExpiry) obj;
        return this.productId == productEarliestExpiry.productId && this.earliestExpireDate == productEarliestExpiry.earliestExpireDate;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the date hash, so objects that are equal (same id
        // and same date) always hash alike. For example, id 1 and date 2 give 31*1 + 2 = 33.
        return (Long.hashCode(this.productId) * 31) + Long.hashCode(this.earliestExpireDate);
    }

    @Override
    public final String toString() {
        // Produces text such as ProductEarliestExpiry(productId=1, earliestExpireDate=2).
        StringBuilder sb = new StringBuilder();
        sb.append("ProductEarliestExpiry(productId=");
        sb.append(this.productId);
        sb.append(", earliestExpireDate=");
        sb.append(this.earliestExpireDate);
        sb.append(')');
        return sb.toString();
    }
}
