/*
 * RecyclerView adapter for the stock-in check list that builds each row in code as a full-width
 * CheckBox, diffs rows by scanned item id, and reports taps to the callback given at construction.
 */
package state;

import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.inventory.ProductItem;
import app.stockin.state.CheckRow;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the stock-in check list: one check box per scanned item (product name and quantity),
 * ticked when checked; a tap hands the row to the click callback.
 */
public final class CheckAdapter extends ListAdapter<CheckRow, CheckAdapter.Holder> {
    public final Function1 onRowClick;

    public CheckAdapter(Function1 onRowClick) {
        super(new DiffUtil.ItemCallback<CheckRow>() {
            @Override
            public boolean areItemsTheSame(@NonNull CheckRow a, @NonNull CheckRow b) {
                // Rows count as the same item when their scanned item ids match, so a row whose
                // checked flag flips is updated in place instead of being removed and re-inserted.
                return a.scanned.item.id == b.scanned.item.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CheckRow a, @NonNull CheckRow b) {
                // Content equality goes through CheckRow.equals, so any field difference that
                // equals detects triggers a rebind.
                return a.equals(b);
            }
        });
        this.onRowClick = onRowClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CheckRow row = getItem(position);
        ProductItem scanned = row.scanned;
        // Falls back to the barcode when the scanned item has no matched product; for example,
        // barcode 6901234 with quantity 3 shows as "6901234  ×3".
        String name = scanned.product != null ? scanned.product.name : scanned.item.barcode;
        holder.box.setText(name + "  ×" + scanned.item.quantity);
        holder.box.setChecked(row.checked);
        holder.box.setOnClickListener(v -> onRowClick.invoke(row));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
