package app.inventory;

/**
 * A product group with the number of products in it (group management list): the ProductGroup that the group
 * list's adapter, drag callback and collector read, with its count set. Equality is ProductGroup's (id, name,
 * sortOrder).
 */
public final class ProductGroupSummary extends ProductGroup {
    public ProductGroupSummary(int sortOrder, long id, String name, int productCount) {
        super(sortOrder, id, name);
        this.productCount = productCount;
    }
}
