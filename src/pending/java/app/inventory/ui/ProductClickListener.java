/*
 * Click listener that passes its product to one of three handlers on a ProductAdapter, picked by
 * kind: 0 the shelf-life handler, 1 the long-click handler, any other value the item-click
 * handler. The handler fields are read when the click happens, not when the listener is built.
 */
package app.inventory.ui;

import android.view.View;
import app.inventory.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductAdapter handlers;
    public final Product product;

    public ProductClickListener(ProductAdapter callback, Product product, int kind) {
        this.kind = kind;
        this.handlers = callback;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Product product = this.product;
                this.handlers.onShelfLifeClick.invoke(product);
                break;
            case 1:
                Product product2 = this.product;
                this.handlers.onItemLongClick.invoke(product2);
                break;
            default:
                Product product3 = this.product;
                this.handlers.onItemClick.invoke(product3);
        }
    }
}
