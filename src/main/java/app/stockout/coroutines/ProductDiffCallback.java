/*
 * Two shared instances cover the two entry types, so callers need not build their own. The action
 * picked at construction fixes how both methods cast their arguments.
 */
package app.stockout.coroutines;

import app.inventory.Product;
import app.inventory.ProductItem;

/**
 * 商品差异回调：action 0 比较 Product，其余比较 ProductItem
 */
public final class ProductDiffCallback extends Q0.c_2 {
    public static final  ProductDiffCallback PRODUCT_COMPARATOR = new ProductDiffCallback(0);
    /**
     * Any non-zero action behaves like 1.
     */
    public static final  ProductDiffCallback VARIANT_COMPARATOR = new ProductDiffCallback(1);
    public final int action;

    public ProductDiffCallback(int action) {
        this.action = action;
    }

    /**
     * 用 equals 比较两个条目的内容
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Entries of the wrong type throw ClassCastException; a null oldItem throws
        // NullPointerException on the equals call.
        switch (this.action) {
            case 0:
                return ((Product) oldItem).equals((Product) newItem);
            default:
                return  ((ProductItem) oldItem).equals((ProductItem) newItem);
        }
    }

    /**
     * 按 id 判断两个条目是否为同一项
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (action) {
            case 0:
                Product oldProduct = (Product) oldItem;
                Product newProduct = (Product) newItem;
                return oldProduct.id == newProduct.id;

            default:
                ProductItem oldProductItem = (ProductItem)oldItem;
                ProductItem newProductItem = (ProductItem)newItem;
                // ProductItem entries are matched by the id of their wrapped item, so two wrappers
                // around items with the same id count as the same entry.
                return oldProductItem.item.id == newProductItem.item.id;
        }

}
}
