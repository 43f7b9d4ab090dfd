/*
 * Shows one stock summary row per StockSummaryItem in a RecyclerView. onCreateViewHolder inflates
 * the row layout, checks that all four child views exist and wraps them in a binding held by a
 * StockSummaryViewHolder. onBindViewHolder then fills that binding from the item's barcode,
 * quantity and optional product. The ItemCallback passed to the constructor decides which rows
 * changed between submitted lists.
 */
package app.stocksummary;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.context.AppHelpers;

import app.inventory.Product;
import app.inventory.StockSummaryItem;

import app.media.ActionClickListener2;
import app.media.DateUtils;

import app.util.ViewFinder;


import com.cyrorio.cyravia.R;

import kotlin.jvm.internal.Intrinsics;

import inflation.ViewBindingInflater;

public final class StockSummaryAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(ViewHolder recyclerViewHolder, int i) {
        StockSummaryViewHolder holder = (StockSummaryViewHolder) recyclerViewHolder;
        Object item = getItem(i);
        // Throws if the list holds a null at this position instead of passing it on to the casts
        // below.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        StockSummaryItem item2 = (StockSummaryItem) item;
        String barcode = item2.barcode;
        Product product = item2.product;
        ItemStockSummaryBinding binding = holder.binding;

        // Missing product names are shown as empty text
        String name = product != null ? product.name : null;
        if (name == null) {
            name = "";
        }
        String remarkName = product != null ? product.remarkName : null;
        // The title is built from name, remark name and barcode together; nulls are turned into
        // empty strings first so displayName receives no null name or remark.
        binding.tvName.setText(DateUtils.displayName(name, remarkName != null ? remarkName : "", barcode));
        binding.tvBarcode.setText(DateUtils.formatBarcode(barcode));
        // The total is shown as a plain decimal, so a quantity of 12 becomes "12".
        binding.tvQuantity.setText(String.valueOf(item2.quantity));
        // Unlike the title, the thumbnail loader gets the raw nullable product fields, so a
        // missing product reaches it as nulls rather than empty strings.
        AppHelpers.loadBarcodeThumbnail(binding.ivThumb, product != null ? product.imageUrl : null, item2.barcode, product != null ? product.name : null, product != null ? product.remarkName : null, true);
        // A new listener is set on every bind, so a recycled holder never keeps the product and
        // item of the row it showed before.
        binding.ivThumb.setOnClickListener(new ActionClickListener2(holder, product, item2, 17));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = ViewBindingInflater.inflate(parent, R.layout.item_stock_summary, parent, false);
        // i2 follows each lookup, so the exception below names the first missing view ID.
        int i2 = R.id.iv_thumb;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_thumb, inflate);
        if (imageView != null) {
            i2 = R.id.tv_barcode;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_barcode, inflate);
            if (textView != null) {
                i2 = R.id.tv_name;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_name, inflate);
                if (textView2 != null) {
                    i2 = R.id.tv_quantity;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_quantity, inflate);
                    if (textView3 != null) {
                        return new StockSummaryViewHolder(new ItemStockSummaryBinding((LinearLayout) inflate, imageView, textView, textView2, textView3));
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String strConcat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(strConcat);
    }

    public StockSummaryAdapter(ItemCallback itemCallback) {
        super(itemCallback);
    }
}
