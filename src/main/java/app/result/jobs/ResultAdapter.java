/*
 * Binds scanned product items to rows of a diffing list, using two lookup maps alongside the list:
 * tagNames (group id to name) and lifeByBarcode (barcode to ErrorEvent). ResultTagCollector
 * replaces those maps and then triggers a full refresh. The item list itself goes through
 * ListAdapter diffing with ResultDiffCallback. Each bind reads the adapter through its holder, so
 * rows use whatever maps are assigned at bind time. Bell and row clicks are wired through
 * ClickHandler instances that receive the adapter. The bell is hidden when no bell listener exists
 * or the product is missing.
 */
package app.result.jobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import app.context.AppHelpers;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.inventory.ui.ChipViews;
import app.media.ActionClickListener2;
import app.media.DateUtils;
import app.result.databinding.ItemResultBinding;
import app.stocktake2.ErrorEvent;
import ui.handlers.ClickHandler;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * RecyclerView adapter listing scanned {@link ProductItem}s.
 *
 * <p>
 * Each row shows a thumbnail, the product name, barcode, quantity and group tags.
 * </p>
 */
public final class ResultAdapter extends ListAdapter<ProductItem, ResultViewHolder> {

    public final ResultActionListener onItemClick;

    /**
     * May be null. When it is, every row hides the bell's parent view in onBindViewHolder.
     */
    @Nullable
    public final ResultActionListener onBellClick;
    /**
     * Starts empty, so every lookup returns null and no group chips appear until a map is
     * assigned.
     */
    public Map<Long, String> tagNames = MapsKt.emptyMap();
    /**
     * Starts empty. A barcode missing from the map passes null to the lookup-status icon update.
     */
    public Map<String, ErrorEvent> lifeByBarcode = MapsKt.emptyMap();

    public ResultAdapter(@NonNull ResultActionListener onItemClick, @Nullable ResultActionListener onBellClick) {
        // Rows count as the same item when their stock item ids match, and they are rebound when
        // ProductItem equality fails.
        super(ResultDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        this.onBellClick = onBellClick;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemResultBinding binding = ItemResultBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps the adapter so that binding reads the adapter's current map fields.
        return new ResultViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        ProductItem productItem = getItem(position);
        ResultAdapter adapter = holder.adapter;
        StockInItem item = productItem.getStockItem();
        Product product = productItem.getProduct();
        ItemResultBinding binding = holder.binding;

        String name = product != null ? product.name : null;
        java.lang.String STR = "";
        // A missing product or name falls back to an empty string, so displayName always gets
        // non-null name and remark values alongside the barcode.
        String name2 = name != null ? name : STR;
        String remark = product != null ? product.remarkName : null;
        binding.tvName.setText(DateUtils.displayName(name2, remark != null ? remark : STR, item.barcode));
        binding.tvBarcode.setText(DateUtils.formatBarcode(item.barcode));
        binding.tvQuantity.setText(String.valueOf(item.quantity));
        AppHelpers.loadBarcodeThumbnail(
                binding.ivThumb,
                product != null ? product.imageUrl : null,
                item.barcode,
                product != null ? product.name : null,
                product != null ? product.remarkName : null,
                true);
        // Thumbnail clicks get their own handler, which carries the holder, the stock item and the
        // product (possibly null).
        binding.ivThumb.setOnClickListener(new ActionClickListener2(
                holder, product, item, 13));
        UiUtils.updateLookupStatusIcon(
                binding.ivLookupState, adapter.lifeByBarcode.get(item.barcode), product);
        // With no product, chips are built from an empty list and the tag layout stays visible.
        // With a product, the layout is hidden when no group id resolves to a name.
        if (product == null) {
            ChipViews.populateChips(binding.layoutGroupTags, CollectionsKt.emptyList(), 8);
            binding.layoutGroupTags.setVisibility(View.VISIBLE);
        } else {
            Iterable iterable = product.groupIds;
            ArrayList result = new ArrayList();
            // For example, groupIds [3, 7] with tagNames {3: "Dairy"} yields one pair (3,
            // "Dairy"). Id 7 is dropped, and the layout stays visible.
            for (Object next : iterable) {
                long id = ((Number) next).longValue();
                String name3 = adapter.tagNames.get(id);
                // only groups with a known tag name become chips
                Pair pair = name3 != null ? new Pair(Long.valueOf(id), name3) : null;
                if (pair != null) {
                    result.add(pair);
                }
            }
            ChipViews.populateChips(binding.layoutGroupTags, result, 12);
            binding.layoutGroupTags.setVisibility(result.isEmpty() ?
                    View.GONE : View.VISIBLE);
        }
        // The bell (with its word) shows only when a listener was supplied and the product still exists.
        ((View) binding.btnBell.getParent()).setVisibility(adapter.onBellClick != null && product != null ?
                View.VISIBLE : View.GONE);
        // The bell listener is set even when its parent is hidden. It receives the whole
        // ProductItem, whereas the row click below receives only the product, which may be null.
        binding.btnBell.setOnClickListener(new ClickHandler(adapter, 1, productItem));
        LinearLayout root2 = binding.getRoot();
        root2.setOnClickListener(
                new ClickHandler(adapter, 2, product));
    }
}
