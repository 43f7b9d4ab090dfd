/*
 * One ListAdapter class serves five different product lists, chosen once by the constructor used
 * and kept in viewType. Each constructor picks the matching diff comparator and stores its
 * callback in source. onCreateViewHolder inflates that kind's layout, checks its required children
 * and wraps them in a binding and holder. onBindViewHolder casts the holder back, fills it from
 * the item at the position and attaches click handlers. For the stock-out result kind, source
 * instead holds a map from group id to name, which setCount replaces and the chip rows read.
 */
package app.inventory.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.context.AppHelpers;
import app.database.migration.StockInItemDao;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.kotlin.ResultKt;
import kotlin.Pair;
import app.kotlin.jvm.functions.DateCallback;
import kotlin.jvm.internal.Intrinsics;
import app.media.ActionCallback;
import app.media.ActionClickListener2;
import app.media.ActionDispatcher;
import app.media.ClickActionHandler;
import app.media.ColorPalette;
import app.media.DateUtils;
import app.stockout.coroutines.ProductDiffCallback;
import app.stockout.coroutines.StockOutItemViewHolder;
import app.stockout.coroutines.WeekViewHolder;
import binding2.ArchivedProductBinding;
import binding2.StateEmptyBinding;
import binding2.TextHolder;
import compat.receiver.ColorCompat;
import flow.EmptyCertificates;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import ui.handlers.ClickHandler;
import views.FragmentFeedbackBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;

import java.util.ArrayList;
import java.util.Map;

public final class ProductListAdapter extends ListAdapter {
    // Selects which kind of list this adapter binds
    public final int viewType;
    /**
     * An untyped slot that is read by casting: for kinds 0 to 3 it holds the constructor's
     * callback. For kind 4 it holds the id-to-name map from setCount, which must run before any
     * row with a product is bound, because binding reads it as a Map.
     */
    public Object source;

    /**
     * Kind 4 takes its comparator from the caller and starts with no source.
     */
    public ProductListAdapter(DiffUtil.ItemCallback adapterConfig) {
        super(adapterConfig);
        this.viewType = 4;
    }

    /**
     * Kinds 0 to 3 each pair a fixed comparator with the list's callback.
     */
    public ProductListAdapter(ActionDispatcher dispatcher) {
        super(InventoryDiffCallbacks.PRODUCT_COMPARATOR);
        this.viewType = 0;
        this.source = dispatcher;
    }

    public ProductListAdapter(DateCallback callback) {
        super(InventoryDiffCallbacks.SUGGESTION_COMPARATOR);
        this.viewType = 1;
        this.source = callback;
    }

    public ProductListAdapter(GroupClickCallback listener) {
        super(InventoryDiffCallbacks.GROUP_COMPARATOR);
        this.viewType = 2;
        this.source = listener;
    }

    /**
     * Uses the stock-out package's product comparator rather than the inventory one used by kind
     * 0, although both lists hold Product items.
     */
    public ProductListAdapter(ActionCallback callbacks) {
        super(ProductDiffCallback.PRODUCT_COMPARATOR);
        this.viewType = 3;
        this.source = callbacks;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                PreviewHolder binding = (PreviewHolder) holder;
                Object item = getItem(position);
                // Fails at once with a NullPointerException if the item at this position is null.
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                Product product = (Product) item;
                ArchivedProductBinding itemBinding = binding.binding;
                // The title comes from displayName over name, description and barcode, the same
                // helper used by kinds 0, 1, 3 and 4.
                itemBinding.tvName.setText(DateUtils.displayName(product.name, product.description,
                        product.barcode));
                itemBinding.tvBarcode.setText(DateUtils.formatBarcode(product.barcode));
                ImageView thumb = itemBinding.ivThumb;
                AppHelpers.loadBarcodeThumbnail(thumb, product.image, product.barcode, product.name,
                        product.description, true);
                // Listeners are set again on every bind, so a recycled row acts on the product
                // bound now and not an earlier one. The thumbnail's handler gets the holder with
                // code 6; the restore button's gets the adapter with code 7.
                thumb.setOnClickListener(new ClickActionHandler(binding, 6, product));
                itemBinding.btnRestore.setOnClickListener(new ClickActionHandler(binding.adapter, 7, product));
                return;
            case 1:
                SuggestionViewHolder binding2 = (SuggestionViewHolder) holder;
                Object item2 = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                SuggestionItem suggestion = (SuggestionItem) item2;
                // Suggestion rows show the wrapped product; the keyword is passed only to
                // colorize.
                Product p = suggestion.product;
                StateEmptyBinding adapter2 = binding2.binding;
                // The brand colour is resolved once per bind from the row's context and passed to
                // colorize for both lines, together with the suggestion's keyword.
                int brandColor = ColorCompat.getColor(adapter2.root.getContext(), R.color.brand);
                adapter2.messageView.setText(ResultKt.colorize(brandColor,
                        DateUtils.displayName(p.name, p.description, p.barcode), suggestion.keyword));
                adapter2.actionButton.setText(ResultKt.colorize(brandColor, DateUtils.formatBarcode(p.barcode), suggestion.keyword));
                // Tapping anywhere on the row hands the suggested product to the holder's adapter
                // with code 8.
                adapter2.root.setOnClickListener(new ClickActionHandler(binding2.adapter, 8, p));
                return;
            case 2:
                BindingViewHolder binding3 = (BindingViewHolder) holder;
                // Kind 2 casts the item directly; g.selected drives both the selected state and
                // the colours below.
                GroupUi g = (GroupUi) getItem(position);
                TextHolder adapter3 = binding3.binding;
                Context context = adapter3.text.getContext();
                TextView textView = adapter3.text;
                textView.setText(g.name);
                boolean isSelected = g.selected;
                textView.setSelected(isSelected);
                ArrayList colors = ColorPalette.colors;
                Integer color = ColorPalette.colorOf(g.id);
                // Falls back to the brand colour when the palette has none for this id: colorOf
                // returning null gives R.color.brand.
                int intValue = color != null ? color.intValue() : ColorCompat.getColor(context, R.color.brand);
                // Only a selected chip is tinted, with white text (-1 as ARGB); an unselected chip
                // gets a null tint list and the primary text colour.
                ColorStateList tintColor = isSelected ? ColorStateList.valueOf(intValue) : null;
                textView.setBackgroundTintList(tintColor);
                textView.setTextColor(isSelected ? -1 : ColorCompat.getColor(context, R.color.text_primary));
                textView.setOnClickListener(new ClickActionHandler(this, 9, g));
                return;
            case 3:
                StockOutItemViewHolder adapter4 = (StockOutItemViewHolder) holder;
                Object callbackItem = getItem(position);
                Intrinsics.checkNotNullExpressionValue(callbackItem, "getItem(...)");
                Product product2 = (Product) callbackItem;
                StockInItemDao stockItemBinding = adapter4.binding;
                ((TextView) stockItemBinding.tvMatchName).setText(DateUtils.displayName(product2.name,
                        product2.description, product2.barcode));
                ((TextView) stockItemBinding.tvMatchBarcode).setText(DateUtils.formatBarcode(product2.barcode));
                ((TextView) stockItemBinding.tvMatchStock).setText(String.valueOf(product2.stock));
                AppHelpers.loadBarcodeThumbnail((ImageView) stockItemBinding.ivMatchThumb,
                        product2.image, product2.barcode, product2.name, product2.description, true);
                ((LinearLayout) stockItemBinding.root).setOnClickListener(new ClickHandler(adapter4.callbacks, 11, product2));
                return;
            default:
                WeekViewHolder binding4 = (WeekViewHolder) holder;
                Object obj = getItem(position);
                Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
                ProductItem productItem = (ProductItem) obj;
                // Kind 4 rows always have a stock-in entry but may lack a product; barcode and
                // quantity come from the entry, so a row still shows them when product is null.
                StockInItem stockIn = productItem.entry;
                String barcode = stockIn.barcode;
                Product product3 = productItem.product;
                FragmentFeedbackBinding fragmentFeedbackBinding = binding4.binding;
                TextView tvName = (TextView) fragmentFeedbackBinding.tvName;
                ImageView ivThumb = (ImageView) fragmentFeedbackBinding.ivThumb;
                FlexboxLayout layoutGroupTags = (FlexboxLayout) fragmentFeedbackBinding.layoutGroupTags;
                // A missing name or description becomes an empty string, so displayName then gets
                // two empty strings plus the barcode.
                String productName = product3 != null ? product3.name : null;
                if (productName == null) {
                    productName = "";
                }
                String desc = product3 != null ? product3.description : null;
                tvName.setText(DateUtils.displayName(productName, desc != null ? desc : "", barcode));
                ((TextView) fragmentFeedbackBinding.tvBarcode).setText(DateUtils.formatBarcode(barcode));
                ((TextView) fragmentFeedbackBinding.tvQuantity).setText(String.valueOf(stockIn.quantity));
                // With no product, the thumbnail gets a null image, name and description, and only
                // the entry's barcode.
                AppHelpers.loadBarcodeThumbnail(ivThumb, product3 != null ? product3.image : null, stockIn.barcode,
                        product3 != null ? product3.name : null, product3 != null ? product3.description : null, true);
                ivThumb.setOnClickListener(new ActionClickListener2(binding4, product3, stockIn, 16));
                // With no product, the chips are filled from an empty list and the tag layout is
                // set visible (0), unlike the GONE (8) used below when a product has no named
                // groups.
                if (product3 == null) {
                    ChipViews.populateChips(layoutGroupTags, EmptyCertificates.emptyList, 8);
                    layoutGroupTags.setVisibility(0);
                    return;
                }
                Iterable groupIds = product3.groupIds;
                // The holder's presenter is this adapter type, so this reads the map that setCount
                // last stored.
                ProductListAdapter owner = binding4.presenter;
                ArrayList groupPairs = new ArrayList();
                // Each of the product's group ids is looked up in that map, and ids with no name
                // are dropped. Example: ids [3, 5] with a map holding only 3 -> Milk give one chip
                // (3, Milk) and a visible layout; if no id matches, the layout is hidden.
                for (Number pairValue : (Iterable<Number>) groupIds) {
                    long id = pairValue.longValue();
                    // get boxes id to a Long, and Long equals only another Long, so the map's keys
                    // must be Long for any match.
                    String name = (String) ((Map) owner.source).get(id);
                    Pair groupPair = name != null ? new Pair(id, name) : null;
                    if (groupPair != null) {
                        groupPairs.add(groupPair);
                    }
                }
                ChipViews.populateChips(layoutGroupTags, groupPairs, 12);
                layoutGroupTags.setVisibility(groupPairs.isEmpty() ? 8 : 0);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View root = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archived_product, parent, false);
                // i holds the id being checked, so the exception names the first missing view;
                // with tv_barcode absent, for example, i is R.id.tv_barcode when the throw runs.
                int i = R.id.btn_restore;
                TextView btnRestore = (TextView) ViewBindings.findChildViewById(root, R.id.btn_restore);
                if (btnRestore != null) {
                    i = R.id.iv_thumb;
                    ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_thumb);
                    if (ivThumb != null) {
                        i = R.id.tv_barcode;
                        TextView tvBarcode = (TextView) ViewBindings.findChildViewById(root, R.id.tv_barcode);
                        if (tvBarcode != null) {
                            i = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                            if (tvName != null) {
                                return new PreviewHolder(this, new ArchivedProductBinding((LinearLayout) root, btnRestore, ivThumb, tvBarcode, tvName));
                            }
                        }
                    }
                }

                // Reached only when a lookup above returned null; getResourceName turns the saved
                // id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            case 1:
                View root2 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barcode_suggestion, parent, false);
                int i2 = R.id.tv_barcode;
                TextView tvBarcode2 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_barcode);
                if (tvBarcode2 != null) {
                    i2 = R.id.tv_name;
                    TextView tvName2 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_name);
                    if (tvName2 != null) {
                        return new SuggestionViewHolder(this, new StateEmptyBinding((LinearLayout) root2, tvBarcode2, tvName2));
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(i2)));
            case 2:
                View root3 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_group, parent, false);
                // The whole layout is the TextView, so the binding wraps the root itself.
                if (root3 != null) {
                    return new BindingViewHolder(new TextHolder((TextView) root3));
                }

                throw new NullPointerException("rootView");
            case 3:
                View root4 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_match, parent, false);
                int i3 = R.id.iv_match_thumb;
                ImageView ivMatchThumb = (ImageView) ViewBindings.findChildViewById(root4, R.id.iv_match_thumb);
                if (ivMatchThumb != null) {
                    i3 = R.id.tv_match_barcode;
                    TextView tvMatchBarcode = (TextView) ViewBindings.findChildViewById(root4, R.id.tv_match_barcode);
                    if (tvMatchBarcode != null) {
                        i3 = R.id.tv_match_name;
                        TextView tvMatchName = (TextView) ViewBindings.findChildViewById(root4, R.id.tv_match_name);
                        if (tvMatchName != null) {
                            i3 = R.id.tv_match_stock;
                            TextView tvMatchStock = (TextView) ViewBindings.findChildViewById(root4, R.id.tv_match_stock);
                            if (tvMatchStock != null) {
                                return new StockOutItemViewHolder(this, new StockInItemDao((LinearLayout) root4, ivMatchThumb, tvMatchBarcode, tvMatchName, tvMatchStock));
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(root4.getResources().getResourceName(i3)));
            default:
                View root5 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_out_result, parent, false);
                // All six ids looked up here must be present, or creation throws.
                int i4 = R.id.iv_lookup_state;
                ImageView ivLookupState = (ImageView) ViewBindings.findChildViewById(root5, R.id.iv_lookup_state);
                if (ivLookupState != null) {
                    i4 = R.id.iv_thumb;
                    ImageView ivThumb2 = (ImageView) ViewBindings.findChildViewById(root5, R.id.iv_thumb);
                    if (ivThumb2 != null) {
                        i4 = R.id.layout_group_tags;
                        FlexboxLayout layoutGroupTags2 = (FlexboxLayout) ViewBindings.findChildViewById(root5, R.id.layout_group_tags);
                        if (layoutGroupTags2 != null) {
                            i4 = R.id.tv_barcode;
                            TextView tvBarcode3 = (TextView) ViewBindings.findChildViewById(root5, R.id.tv_barcode);
                            if (tvBarcode3 != null) {
                                i4 = R.id.tv_name;
                                TextView tvName3 = (TextView) ViewBindings.findChildViewById(root5, R.id.tv_name);
                                if (tvName3 != null) {
                                    i4 = R.id.tv_quantity;
                                    TextView tvQuantity = (TextView) ViewBindings.findChildViewById(root5, R.id.tv_quantity);
                                    if (tvQuantity != null) {
                                        return new WeekViewHolder(this, new FragmentFeedbackBinding((LinearLayout) root5, ivThumb2, layoutGroupTags2, tvBarcode3, tvName3, tvQuantity));
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(root5.getResources().getResourceName(i4)));
        }
    }

    /** The stock-out result rows' group chips: source becomes these groups' id to name map, and the rows rebind. */
    public final void setCount(Object groups) {
        // A later group with the same id overwrites the earlier name.
        java.util.HashMap names = new java.util.HashMap();
        for (Object group : (java.util.List) groups) {
            names.put(((app.inventory.ProductGroup) group).id, ((app.inventory.ProductGroup) group).name);
        }
        this.source = names;
        // Chip names come from this map, not from the listed items, so DiffUtil cannot see the
        // change; every row is rebound instead.
        notifyDataSetChanged();
    }

    /** submitList under the name the search watcher calls. */
    public final void submit(java.util.List list) {
        // ListAdapter diffs this list against the current one with the constructor's comparator
        // before updating rows.
        submitList(list);
    }

    /** A group list (kind 2, as the GroupClickCallback form) whose click handler arrives as a plain Kotlin Function1: the inventory screen's group picker. */
    public ProductListAdapter(kotlin.jvm.functions.Function1 listener) {
        // For kind 2, source can therefore hold either a GroupClickCallback or a Function1,
        // depending on which constructor built the adapter.
        super(InventoryDiffCallbacks.GROUP_COMPARATOR);
        this.viewType = 2;
        this.source = listener;
    }
}
