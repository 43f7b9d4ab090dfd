/*
 * Rows come in through submitList and are diffed by DIFF. groupNames and highlightQuery are public
 * mutable fields that are read only in onBindViewHolder, so changing them affects only rows bound
 * afterwards; the adapter does not rebind on its own. Each of the four callbacks receives the
 * row's Product.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.inventory.Product;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.databinding.ItemInventoryProductBinding;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The inventory tab's product list: name (remark name first), barcode, group names, stock, and
 * the shelf-life and adjust actions. A long press also opens the adjust sheet.
 */
public final class ProductAdapter extends ListAdapter<Product, ProductViewHolder> {
    /**
     * The same item test by product id, and the same contents test by equals, as
     * PRODUCT_COMPARATOR.
     */
    public static final DiffUtil.ItemCallback<Product> DIFF = new DiffUtil.ItemCallback<Product>() {
        @Override
        public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Function1 onItemClick;
    public final Function1 onAdjustClick;
    public final Function1 onShelfClick;
    public final Function1 onImageClick;
    /** Group id to name, for the group line of each row. */
    public Map groupNames = Collections.emptyMap();
    /** The search text; a row whose name contains it shows the name as matched. */
    public String highlightQuery = "";

    public ProductAdapter(Function1 onItemClick, Function1 onAdjustClick, Function1 onShelfClick, Function1 onImageClick) {
        super(DIFF);
        this.onItemClick = onItemClick;
        this.onAdjustClick = onAdjustClick;
        this.onShelfClick = onShelfClick;
        this.onImageClick = onImageClick;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(ItemInventoryProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Product product = getItem(position);
        ItemInventoryProductBinding b = holder.binding;
        Context context = b.root.getContext();
        // The same computed name is used both for the text and for the highlight test below.
        String name = app.media.DateUtils.displayName(product.name, product.remarkName, product.barcode);
        b.tvProductName.setText(name);
        // Without the isEmpty check, an empty query would mark every row, because any string
        // contains "". The match is case-sensitive.
        b.tvProductName.setSelected(!highlightQuery.isEmpty() && name.contains(highlightQuery));
        b.tvProductBarcode.setText(product.barcode);
        List<String> names = new ArrayList<>();
        // A null groupIds list gives no groups. Ids missing from groupNames are skipped, so a
        // group the map does not know is not shown.
        if (product.groupIds != null) {
            for (Object id : product.groupIds) {
                Object groupName = groupNames.get(id);
                if (groupName != null) {
                    names.add((String) groupName);
                }
            }
        }
        // For example, ["Fridge", "Snacks"] shows as "Fridge · Snacks". With no names, the line is
        // hidden rather than left blank.
        b.tvProductGroups.setText(String.join(" · ", names));
        b.tvProductGroups.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        b.tvProductStock.setText(context.getString(R.string.stock_count_fmt, product.stockQuantity));
        // Listeners are set on every bind because holders are recycled; each lambda captures this
        // position's product, not the one bound earlier.
        b.root.setOnClickListener(v -> onItemClick.invoke(product));
        b.root.setOnLongClickListener(new ActionLongClickListener(this, product, 3));
        b.btnProductAdjust.setOnClickListener(v -> onAdjustClick.invoke(product));
        b.btnProductShelf.setOnClickListener(v -> onShelfClick.invoke(product));
        app.context.AppHelpers.loadBarcodeThumbnail(b.ivProductThumb, product.imageUrl, product.barcode, product.name, product.remarkName, true);
        b.ivProductThumb.setOnClickListener(v -> onImageClick.invoke(product));
        // Only the row bound at position 0 registers the anchors.
        if (position == 0) {
            // The inventory tutorials point at the first row.
            TutorialAnchors.registerAnchor(b.root, "inventory_first_item");
            TutorialAnchors.registerAnchor(b.btnProductAdjust, "inventory_first_adjust");
            TutorialAnchors.registerAnchor(b.btnProductShelf, "inventory_first_shelf");
        }
    }
}
