/*
 * Supplies list-diff checks for ProductItem rows through one shared stateless INSTANCE.
 * areItemsTheSame uses ProductItem.equals, and areContentsTheSame compares product.id with ==.
 */
package app.scan;

public final class ProductDiffCallback extends app.ui.recycler.DiffCallback {
    public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((app.inventory.ProductItem) obj).equals((app.inventory.ProductItem) obj2);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        app.inventory.ProductItem productItem = (app.inventory.ProductItem) obj;
        app.inventory.ProductItem productItem2 = (app.inventory.ProductItem) obj2;
        return productItem.product.id == productItem2.product.id;
    }
}
