package app.inventory;

import java.util.Objects;

/** A stock-in line joined with its product (null when the product is gone). */
public final class ProductItem {
    public final StockInItem item;
    public final Product product;

    /** The stock-in line under the name the product list adapter reads. */
    public final StockInItem entry;

    public ProductItem(StockInItem item, Product product) {
        this.item = item;
        this.product = product;
        this.entry = item;
    }

    public StockInItem getStockItem() { return item; }

    public Product getProduct() { return product; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductItem)) return false;
        ProductItem other = (ProductItem) o;
        return item.equals(other.item) && Objects.equals(product, other.product);
    }

    @Override
    public int hashCode() {
        return item.hashCode() * 31 + Objects.hashCode(product);
    }

    @Override
    public String toString() {
        return "ProductItem(item=" + item + ", product=" + product + ")";
    }
}
