package app.inventory;

import java.util.Objects;

/** A product group with the number of products in it (group management list). */
public final class ProductGroupSummary {
    public final int sortOrder;
    public final long id;
    public final String name;
    public final int productCount;

    public ProductGroupSummary(int sortOrder, long id, String name, int productCount) {
        this.sortOrder = sortOrder;
        this.id = id;
        this.name = name;
        this.productCount = productCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductGroupSummary)) return false;
        ProductGroupSummary other = (ProductGroupSummary) o;
        return sortOrder == other.sortOrder && id == other.id && name.equals(other.name) && productCount == other.productCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sortOrder, id, name, productCount);
    }

    @Override
    public String toString() {
        return "ProductGroupSummary(sortOrder=" + sortOrder + ", id=" + id + ", name=" + name + ", productCount=" + productCount + ")";
    }
}
