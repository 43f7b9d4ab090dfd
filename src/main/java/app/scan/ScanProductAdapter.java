/*
 * Shows scanned stock lines as list rows, each pairing a stock item with its product, which may be
 * null. onCreateViewHolder inflates item_scan_product and looks up every child view by id, failing
 * at the first one that is absent. onBindViewHolder fills a row from its ProductItem and the
 * adapter's shared settings, and wires clicks back to the constructor's callbacks. tagNames,
 * stockLifeByBarcode and highlightedBarcode are read at bind time, so a change to them shows only
 * on rows bound afterwards.
 */
package app.scan;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.DelayedViewAction;
import app.context.AppHelpers;
import app.databinding.ItemScanProductBinding;
import app.hilt.util.UiUtils;
import app.inventory.ui.ActionLongClickListener;
import app.inventory.ui.ChipViews;
import app.layout.LayoutInflaters;
import app.media.ActionClickListener2;
import app.media.DateUtils;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.stocktake2.ErrorEvent;
import app.views.ViewFinder;
import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.handlers.ClickHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScanProductAdapter extends ListAdapter {
    public final Function1 onItemTap;
    public final Function1 onEditClick;
    public final Function1 onMinusClick;
    public final Function1 onPlusClick;
    public final Function1 onActionClick;
    public final boolean showStockCount;
    /**
     * Declared Object but read as a Map from Long group id to display name. It starts empty, so no
     * chips appear until a map is assigned.
     */
    public Object tagNames;
    /**
     * Maps a barcode to the ErrorEvent passed to the lookup icon; a barcode with no entry passes
     * null.
     */
    public Map stockLifeByBarcode;
    /**
     * While this is null no row matches, since equals against null is false.
     */
    public String highlightedBarcode;

    public ScanProductAdapter(Function1 onItemTap, Function1 onEditClick, Function1 onMinusClick, Function1 onPlusClick, ScanResultHandler onActionClick, int defaultsMask) {
        // ProductDiffCallback decides which rows changed when a new list is submitted.
        super(ProductDiffCallback.INSTANCE);
        // Kotlin default-argument mask: 0x10 drops the action handler, 0x20 keeps the stock count hidden
        ScanResultHandler actionHandler = (defaultsMask & 0x10) != 0 ? null : onActionClick;
        // With mask 0x30 both bits are set, so the bell handler is null and showStockCount is
        // false. With mask 0 the passed handler is kept and the count shows.
        boolean showStockCount = (defaultsMask & 0x20) == 0;
        this.onItemTap = onItemTap;
        this.onEditClick = onEditClick;
        this.onMinusClick = onMinusClick;
        this.onPlusClick = onPlusClick;
        // A null handler hides every bell in onBindViewHolder.
        this.onActionClick = actionHandler;
        this.showStockCount = showStockCount;
        Map emptyMap = MapsKt.emptyMap();
        this.tagNames = emptyMap;
        this.stockLifeByBarcode = emptyMap;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ProductViewHolder recyclerViewHolder = (ProductViewHolder) holder;
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
        ProductItem productItem = (ProductItem) obj;
        // The holder's adapter is this adapter, set when onCreateViewHolder made the holder.
        ScanProductAdapter adapter = recyclerViewHolder.adapter;
        StockInItem stockItem = productItem.item;
        Product product = productItem.product;
        ItemScanProductBinding itemScanProductBinding = recyclerViewHolder.binding;
        TextView tvName = itemScanProductBinding.tvName;
        ImageView btnBell = (ImageView) itemScanProductBinding.btnBell;
        ImageView btnEdit = (ImageView) itemScanProductBinding.btnEdit;
        ImageView ivThumb = (ImageView) itemScanProductBinding.ivThumb;
        FrameLayout root = (FrameLayout) itemScanProductBinding.root;
        ImageView btnPlus = (ImageView) itemScanProductBinding.btnPlus;
        ImageView btnMinus = (ImageView) itemScanProductBinding.btnMinus;
        TextView tvStock = itemScanProductBinding.tvStock;
        FlexboxLayout groupTagsLayout = (FlexboxLayout) itemScanProductBinding.layoutGroupTags;
        String name = product != null ? product.name : null;
        // A missing product or name falls back to an empty string, so displayName never receives
        // null for these two.
        if (name == null) {
            name = "";
        }
        String remarkName = product != null ? product.remarkName : null;
        if (remarkName == null) {
            remarkName = "";
        }
        String barcode = stockItem.barcode;
        tvName.setText(DateUtils.displayName(name, remarkName, barcode));
        itemScanProductBinding.tvBarcode.setText(DateUtils.formatBarcode(barcode));
        // Setting GONE in the other case matters because rows are recycled; without it, an earlier
        // row's count could stay visible.
        if (adapter.showStockCount && product != null) {
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText(root.getContext().getString(R.string.stock_count_fmt, Integer.valueOf(product.stockQuantity)));
        }
        else {
            tvStock.setVisibility(View.GONE);
        }
        itemScanProductBinding.tvQuantity.setText(String.valueOf(stockItem.quantity));
        // With no product, only the barcode is passed, and the image and name arguments are null.
        AppHelpers.loadBarcodeThumbnail(ivThumb, product != null ? product.imageUrl : null, stockItem.barcode, product != null ? product.name : null, product != null ? product.remarkName : null, true);
        ivThumb.setOnClickListener(new ActionClickListener2(recyclerViewHolder, product, stockItem, 14));
        // Looked up by the row's own barcode, so the icon follows whatever map is current at bind
        // time.
        UiUtils.updateLookupStatusIcon((ImageView) itemScanProductBinding.ivLookupState, (ErrorEvent) adapter.stockLifeByBarcode.get(barcode), product);
        if (product == null) {
            ChipViews.populateChips(groupTagsLayout, EmptyList.INSTANCE, 8);
            groupTagsLayout.setVisibility(View.VISIBLE);
        }
        else {
            Iterable groupIds = product.groupIds;
            ArrayList chips = new ArrayList<>();
            // Ids without a name in tagNames are dropped. For groupIds [3, 7] and tagNames {3:
            // "A"}, only the chip (3, "A") is made and the row stays visible.
            for (Number number : (Iterable<Number>) groupIds) {
                long next = number.longValue();
                // The long id is boxed to Long for the lookup, so a map keyed by Integer would
                // never match.
                String nameFmt = (String) ((Map) adapter.tagNames).get(next);
                Pair pair;
                if (nameFmt != null) {
                    Long groupId = next;
                    pair = new Pair(groupId, nameFmt);
                }
                else {
                    pair = null;
                }
                if (pair != null) {
                    chips.add(pair);
                }
            }
            ChipViews.populateChips(groupTagsLayout, chips, 12);
            // The chip row is hidden when no id matched, which includes a product with no groups.
            groupTagsLayout.setVisibility(chips.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Edit and bell show and hide with the box that holds each with its word.
        ((View) btnEdit.getParent()).setVisibility(product == null ? View.GONE : View.VISIBLE);
        // The edit click carries the product, which can be null only on a row whose edit box is
        // already hidden.
        btnEdit.setOnClickListener(new ClickHandler(product, 5, adapter));
        ((View) btnBell.getParent()).setVisibility(adapter.onActionClick != null && product != null ? View.VISIBLE : View.GONE);
        // The bell is visible only when both a handler and a product exist, so this click can fire
        // only then.
        btnBell.setOnClickListener(new ClickHandler(adapter, 6, productItem));
        // The enabled state and alpha are set on every bind, so a recycled row returns to full
        // opacity when its new item has a product.
        btnMinus.setEnabled(product != null);
        btnPlus.setEnabled(product != null);
        btnMinus.setAlpha(product == null ? 0.35f : 1.0f);
        btnPlus.setAlpha(product == null ? 0.35f : 1.0f);
        btnMinus.setOnClickListener(new ItemActionClickListener(adapter, stockItem, 0));
        btnPlus.setOnClickListener(new ItemActionClickListener(adapter, stockItem, 1));
        root.setOnLongClickListener(new ActionLongClickListener(adapter, stockItem, 4));
        // The row's barcode is compared, so every row with that barcode flashes each time it is
        // bound while the field holds it.
        if (barcode.equals(adapter.highlightedBarcode)) {
            View viewFlash = itemScanProductBinding.viewFlash;
            // Cancelling first restarts the fade from 0.8 if a previous flash is still running.
            viewFlash.animate().cancel();
            viewFlash.setAlpha(0.8f);
            viewFlash.setVisibility(View.VISIBLE);
            // Fades from 0.8 to fully transparent over 1000 ms, then runs DelayedViewAction on the
            // flash view.
            viewFlash.animate().alpha(0.0f).setDuration(1000L).withEndAction(new DelayedViewAction(1, viewFlash)).start();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflaters.inflate(viewGroup, R.layout.item_scan_product, viewGroup, false);
        // missingId always names the view being looked up, so if btn_minus is absent the exception
        // reports btn_minus and not a later id.
        int missingId = R.id.btn_bell;
        ImageView btnBell = (ImageView) ViewFinder.findChildViewById(R.id.btn_bell, view);
        if (btnBell != null) {
            missingId = R.id.btn_edit;
            ImageView btnEdit = (ImageView) ViewFinder.findChildViewById(R.id.btn_edit, view);
            if (btnEdit != null) {
                missingId = R.id.btn_minus;
                ImageView btnMinus = (ImageView) ViewFinder.findChildViewById(R.id.btn_minus, view);
                if (btnMinus != null) {
                    missingId = R.id.btn_plus;
                    ImageView btnPlus = (ImageView) ViewFinder.findChildViewById(R.id.btn_plus, view);
                    if (btnPlus != null) {
                        missingId = R.id.iv_lookup_state;
                        ImageView ivLookupState = (ImageView) ViewFinder.findChildViewById(R.id.iv_lookup_state, view);
                        if (ivLookupState != null) {
                            missingId = R.id.iv_thumb;
                            ImageView ivThumb = (ImageView) ViewFinder.findChildViewById(R.id.iv_thumb, view);
                            if (ivThumb != null) {
                                missingId = R.id.layout_group_tags;
                                FlexboxLayout layoutGroupTags = (FlexboxLayout) ViewFinder.findChildViewById(R.id.layout_group_tags, view);
                                if (layoutGroupTags != null) {
                                    missingId = R.id.tv_barcode;
                                    TextView tvBarcode = (TextView) ViewFinder.findChildViewById(R.id.tv_barcode, view);
                                    if (tvBarcode != null) {
                                        missingId = R.id.tv_name;
                                        TextView tvName = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                                        if (tvName != null) {
                                            missingId = R.id.tv_quantity;
                                            TextView tvQuantity = (TextView) ViewFinder.findChildViewById(R.id.tv_quantity, view);
                                            if (tvQuantity != null) {
                                                missingId = R.id.tv_stock;
                                                TextView tvStock = (TextView) ViewFinder.findChildViewById(R.id.tv_stock, view);
                                                if (tvStock != null) {
                                                    missingId = R.id.view_flash;
                                                    View viewFlash = ViewFinder.findChildViewById(R.id.view_flash, view);
                                                    if (viewFlash != null) {
                                                        // The layout root must be a FrameLayout, or this
                                                        // cast throws ClassCastException.
                                                        FrameLayout root = (FrameLayout) view;
                                                        ItemScanProductBinding scanProductBinding = new ItemScanProductBinding(root, btnBell, btnEdit, btnMinus, btnPlus,
                                                                ivLookupState, ivThumb, layoutGroupTags, tvBarcode, tvName, tvQuantity, tvStock,
                                                                viewFlash);
                                                        // The holder keeps this adapter, and
                                                        // onBindViewHolder reads its settings from it.
                                                        return new ProductViewHolder(this, scanProductBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /** Shows these lines (the stock-out scan screen's current record). */
    public final void sendProduct(List lines) {
        // ListAdapter diffs the new list against the current one off the main thread, then updates
        // only the changed rows; passing null clears the list.
        submitList(lines);
    }
}
