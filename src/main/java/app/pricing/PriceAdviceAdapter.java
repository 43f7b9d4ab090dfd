/*
 * RecyclerView ListAdapter that shows one PriceAdviceRow per item: the product name, a headline
 * coloured by the advice state, an optional advised price line, a piece count and a selection
 * check box. Selection is not part of the rows; it lives in selectedKeys and is matched by
 * PriceAdviceRow.selectionKey. When a notify carries the payload "selection", the three-argument
 * bind refreshes only the check box instead of rebinding the whole row. Clicks go to
 * ClickActionHandler and ClickDispatcher objects built around this adapter, the row or the product
 * id.
 */
package app.pricing;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import app.media.ClickActionHandler;
import app.media.ClickDispatcher;
import common.DisplayNames;
import app.media.ThunkDispatcher;
import compat.receiver.ColorCompat;
import app.database.migration.ProductGroupDao;
import errors.IllegalPresetException;
import app.feedback.ItemDiffCallback;
import app.hilt.util.StockDialogs;
import formatting.AdviceFormatting;
import helpers.Helpers;
import app.inventory.DiscountAdvice;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import java.util.List;
import java.util.Set;

public final class PriceAdviceAdapter extends ListAdapter {

    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(7);

    /**
     * The three callbacks are stored for the click handlers created in onBindViewHolder; those
     * handlers are given the adapter, not the callbacks themselves.
     */
    public final PriceAdviceSelectionCallback fragmentCallback;

    public final ThunkDispatcher selectionCallback;

    public final PriceAdviceSelectionCallback clickCallback;

    public PriceAdviceAdapter(PriceAdviceSelectionCallback priceAdviceSelectionCallback, ThunkDispatcher selectionCallback, PriceAdviceSelectionCallback priceAdviceSelectionCallback2) {
        super(diffCallback);
        this.fragmentCallback = priceAdviceSelectionCallback;
        this.selectionCallback = selectionCallback;
        this.clickCallback = priceAdviceSelectionCallback2;
        // Starts empty, so no check box is ticked until a selection set is assigned from outside.
        this.selectedKeys = EmptySet.INSTANCE;
    }

    /**
     * Keys of the ticked rows, read by both bind overloads; outside code replaces it with a new
     * set rather than changing it.
     */
    public Set selectedKeys;

    /** The advised price line under a row's headline; the copy of the advice takes it too. */
    public static String subline(Context context, DiscountAdvice advice) {
        Integer num = advice.suggestedPriceJiao;
        // Stays empty when there is no suggested price or the state's ordinal is 0; the bind hides
        // the line when the result is empty.
        String string2 = "";
        if (num != null) {
            // The price is formatted before the state is checked, so it is also computed for
            // ordinal 3, which does not use it.
            String price = StockDialogs.formatYen(num.intValue());
            // The branch follows the state's position in its enum. Ordinal 1 shows the suggested
            // price and the amount given up, 2 shows a clearance text, 3 shows the unknown text, 0
            // shows nothing, and any other ordinal throws IllegalPresetException.
            int ordinal = advice.state.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    string2 = context.getString(R.string.price_advice_sub_suggested_fmt, price, StockDialogs.formatYen(advice.giveUpJiao));
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                } else if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalPresetException();
                    }
                    string2 = context.getString(R.string.price_advice_sub_unknown);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                } else {
                    // clampedByFloor picks the floor variant of the clearance text; both variants
                    // take the same price argument.
                    string2 = context.getString(advice.clampedByFloor ? R.string.price_advice_sub_clearance_floor_fmt : R.string.price_advice_sub_clearance_fmt, price);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                }
            }
        }
        return string2;
    }

    @Override
    public final void onBindViewHolder(ViewHolder recyclerViewHolder, int i) {
        AdviceViewHolder adviceViewHolder = (AdviceViewHolder) recyclerViewHolder;
        Object itemObject = getItem(i);
        Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(...)");
        PriceAdviceRow row = (PriceAdviceRow) itemObject;
        DiscountAdvice advice = row.advice;
        // The item is fetched a second time only for its selection key; it is the same object as
        // row.
        boolean selected = this.selectedKeys.contains(((PriceAdviceRow) getItem(i)).selectionKey());
        PriceAdviceAdapter priceAdviceAdapter = adviceViewHolder.adapter;
        ProductGroupDao productGroupDao = adviceViewHolder.binding;
        // Go by how these fields are used in this method, not by their names. restoreAdapter gets
        // the name, upsertAdapter the headline, markSyncedAdapter the subline, clearAdapter the
        // piece count, updateAdapter is the check box, insertAdapter the tinted accent and
        // deleteAdapter the fill link.
        View rootView = (LinearLayout) productGroupDao.database;
        TextView textView = (TextView) productGroupDao.deleteAdapter;
        CheckBox checkBox = (CheckBox) productGroupDao.updateAdapter;
        TextView textView2 = (TextView) productGroupDao.markSyncedAdapter;
        Context context = rootView.getContext();
        LifeRecordItem recordItem = row.item;
        Product itemProduct = recordItem.product;
        String name;
        // fall back to the barcode when the product has no usable name
        if (itemProduct == null || (name = DisplayNames.productName(itemProduct.name, itemProduct.spec, itemProduct.manufacturer)) == null) {
            name = DisplayNames.barcodeName(recordItem.record.barcode);
        }
        ((TextView) productGroupDao.restoreAdapter).setText(name);
        TextView textView3 = (TextView) productGroupDao.upsertAdapter;
        Intrinsics.checkNotNull(context);
        // For example, a state label from AdviceFormatting and a daysLeft of 3 fill the two slots
        // of price_advice_headline_with_days_fmt.
        String string = context.getString(R.string.price_advice_headline_with_days_fmt, AdviceFormatting.headlineLabel(context, advice), Long.valueOf(advice.daysLeft));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        textView3.setText(string);
        // Ordinal 2 gives red, 3 gives the secondary text colour and every other ordinal gives
        // orange. The same colour then tints the headline text and the accent view's background,
        // so the two stay in step.
        int colorRes = ColorCompat.getColor(context, advice.state.ordinal() != 2 ? advice.state.ordinal() != 3 ? R.color.expire_orange : R.color.text_secondary : R.color.expire_red);
        textView3.setTextColor(colorRes);
        ((View) productGroupDao.insertAdapter).setBackgroundTintList(ColorStateList.valueOf(colorRes));
        String string2 = subline(context, advice);
        textView2.setText(string2);
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty subline is removed from the layout
        // rather than left as a blank gap.
        textView2.setVisibility(string2.length() <= 0 ? 8 : 0);
        ((TextView) productGroupDao.clearAdapter).setText(context.getString(R.string.price_advice_pieces_fmt, Integer.valueOf(row.item.totalQuantity)));
        checkBox.setChecked(selected);
        Product product = row.item.product;
        // The id is null when the record has no product. It goes to the root click handler and
        // also decides below whether the fill link shows.
        Long id = product != null ? product.id : null;
        ((LinearLayout) productGroupDao.database).setOnClickListener(new ClickActionHandler(id, 27, priceAdviceAdapter));
        // The check box handler is given the row itself, while the root handler gets only the
        // product id.
        checkBox.setOnClickListener(new ClickActionHandler(priceAdviceAdapter, 28, row));
        // The fill link appears only when the advice has no retail price and there is a product id
        // to act on.
        textView.setVisibility(!advice.hasRetailPrice && id != null ? 0 : 8);
        textView.setOnClickListener(new ClickDispatcher(5, priceAdviceAdapter));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i, List payloads) {
        AdviceViewHolder adviceViewHolder = (AdviceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // a selection-only change just refreshes the check box
        if (payloads.contains("selection")) {
            ((CheckBox) adviceViewHolder.binding.updateAdapter).setChecked(this.selectedKeys.contains(((PriceAdviceRow) getItem(i)).selectionKey()));
            return;
        }
        // Any payload list without "selection", including the empty list of a plain change,
        // rebinds the whole row. A list holding "selection" together with other payloads takes the
        // short path above.
        onBindViewHolder(adviceViewHolder, i);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated against the parent without being attached to it; its root must be a
        // LinearLayout, as the cast in the binding constructor requires.
        View root = Helpers.inflate(viewGroup, R.layout.item_price_advice, viewGroup, false);
        // i2 is set to each id just before that id is looked up, so the exception below names the
        // first missing child; keep each assignment next to its lookup.
        int i2 = R.id.advice_accent;
        View accentView = ViewBindings.findChildViewById(root, R.id.advice_accent);
        if (accentView != null) {
            i2 = R.id.cb_advice;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, R.id.cb_advice);
            if (checkBox != null) {
                i2 = R.id.tv_advice_fill;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_advice_fill);
                if (textView != null) {
                    i2 = R.id.tv_advice_headline;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_advice_headline);
                    if (textView2 != null) {
                        i2 = R.id.tv_advice_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_advice_name);
                        if (textView3 != null) {
                            i2 = R.id.tv_advice_pieces;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_advice_pieces);
                            if (textView4 != null) {
                                i2 = R.id.tv_advice_subline;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_advice_subline);
                                if (textView5 != null) {
                                    return new AdviceViewHolder(this, new ProductGroupDao((LinearLayout) root, accentView, checkBox, textView, textView2, textView3, textView4, textView5));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven required children is missing from item_price_advice.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i2)));
    }
}
