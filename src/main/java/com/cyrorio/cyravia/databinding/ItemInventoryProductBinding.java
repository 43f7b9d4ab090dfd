/*
 * Binds one inventory product row. inflate creates item_inventory_product, adds it to the parent
 * when asked, and passes the row to the private constructor. The constructor finds the thumbnail,
 * the name, barcode, groups and stock texts, and the shelf and adjust views under the row's
 * LinearLayout root.
 */
package com.cyrorio.cyravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

/** View binding of item_inventory_product (one row of the inventory product list). */
public final class ItemInventoryProductBinding {
    public final LinearLayout root;
    public final ImageView ivProductThumb;
    public final TextView tvProductName;
    public final TextView tvProductBarcode;
    public final TextView tvProductGroups;
    public final TextView tvProductStock;
    public final TextView btnProductShelf;
    public final TextView btnProductAdjust;

    /**
     * Lookups are not checked, so a missing id leaves that field null instead of failing here.
     */
    private ItemInventoryProductBinding(LinearLayout root) {
        this.root = root;
        this.ivProductThumb = root.findViewById(R.id.iv_product_thumb);
        this.tvProductName = root.findViewById(R.id.tv_product_name);
        this.tvProductBarcode = root.findViewById(R.id.tv_product_barcode);
        this.tvProductGroups = root.findViewById(R.id.tv_product_groups);
        this.tvProductStock = root.findViewById(R.id.tv_product_stock);
        this.btnProductShelf = root.findViewById(R.id.btn_product_shelf);
        this.btnProductAdjust = root.findViewById(R.id.btn_product_adjust);
    }

    public static ItemInventoryProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root itself, which still gets layout
        // params from parent; the cast on the last line relies on this.
        View view = inflater.inflate(R.layout.item_inventory_product, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps the returned view the row rather than parent; parent
            // must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return new ItemInventoryProductBinding((LinearLayout) view);
    }
}
