/*
 * Builds the clipboard text by walking the adapter's current rows in order. Rows outside a
 * non-empty selection set are skipped. Each kept row becomes one line: a display name, then the
 * formatted headline with days left, then an optional subline. Lines are joined with newlines.
 * When no row produced a line, nothing is copied and no toast is shown.
 */
package app.pricing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.inventory.Product;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;

import common.DisplayNames;
import formatting.AdviceFormatting;

import java.util.List;
import java.util.Set;

/**
 * Kind 0 leaves the screen; every other kind copies the advice of the selected rows (all rows
 * when none is selected) to the clipboard, one line per batch: name, headline and advised price.
 */
public final class PriceAdviceClickListener implements View.OnClickListener {

    public final PriceAdviceFragment fragment;

    public final int kind;

    public PriceAdviceClickListener(PriceAdviceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only triggers back navigation and builds no text.
        if (this.kind == 0) {
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        Context context = this.fragment.requireContext();
        List rows = this.fragment.adapter.getCurrentList();
        Set selected = this.fragment.adapter.selectedKeys;
        StringBuilder text = new StringBuilder();
        for (Object o : rows) {
            PriceAdviceRow row = (PriceAdviceRow) o;
            // Example: with selection {k2} and rows k1, k2, k3, only k2 is copied; with an empty
            // selection all three are.
            if (!selected.isEmpty() && !selected.contains(row.selectionKey())) {
                continue;
            }
            Product product = row.item.product;
            String name = product == null ? null : DisplayNames.productName(product.name, product.spec, product.manufacturer);
            // When the product is missing or has no display name, the record's barcode is used as
            // the name.
            if (name == null) {
                name = DisplayNames.barcodeName(row.item.record.barcode);
            }
            // The separator goes before every line except the first, so there is no trailing
            // newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(name).append(' ')
                    .append(context.getString(R.string.price_advice_headline_with_days_fmt,
                            AdviceFormatting.headlineLabel(context, row.advice), Long.valueOf(row.advice.daysLeft)));
            // An empty subline adds nothing, not even a space.
            String subline = PriceAdviceAdapter.subline(context, row.advice);
            if (!subline.isEmpty()) {
                text.append(' ').append(subline);
            }
        }
        if (text.length() == 0) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The screen title becomes the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.price_advice_title), text));
        Toast.makeText(context, R.string.price_advice_copied, Toast.LENGTH_SHORT).show();
    }
}
