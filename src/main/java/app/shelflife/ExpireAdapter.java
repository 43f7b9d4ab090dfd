/*
 * Binds shelf-life batch rows into a RecyclerView list. DIFF lets submitted lists animate by
 * record id. Callers change mode and selection through applyMode or updateSelection, or assign
 * noticeMap and tagNames and then call refresh or rebuildRows. Each bind works out the row's text,
 * colour, check state and click routing from the item and that shared adapter state.
 */
package app.shelflife;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.LifeRecordItem;
import app.inventory.Product;

import com.cyrorio.cyravia.R;

import common.DisplayNames;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Shelf-life batch rows (LifeRecordItem): product, expiry date, days left and quantity. A row tap
 * goes to onItemClick and the action button to onHandle. In SELECTABLE mode a check box shows the
 * selection and a tap goes to onToggle; in HANDLED mode the action restores through onRestore.
 * defaults marks the callbacks left out: 2 = onToggle, 4 = onRestore.
 */
public final class ExpireAdapter extends ListAdapter<LifeRecordItem, ExpireAdapter.RowHolder> {

    /**
     * One day in milliseconds (86,400,000). It turns the gap between an expiry time and today's
     * start into whole days.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Rows count as the same entry when their record ids match, so a batch whose quantity or
     * product changes is redrawn in place rather than removed and inserted; full equality decides
     * whether it needs rebinding at all.
     */
    public static final DiffUtil.ItemCallback<LifeRecordItem> DIFF = new DiffUtil.ItemCallback<LifeRecordItem>() {
        @Override
        public boolean areItemsTheSame(LifeRecordItem oldItem, LifeRecordItem newItem) {
            return oldItem.record.id == newItem.record.id;
        }

        @Override
        public boolean areContentsTheSame(LifeRecordItem oldItem, LifeRecordItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Function1 onItemClick;
    public final Function1 onToggle;
    public final Function1 onRestore;
    public final Function1 onHandle;

    public ExpireListMode mode = ExpireListMode.RECORD_STATUS;
    public Set selectedIds = Collections.emptySet();
    /** Product thumbnails by barcode. */
    public Map<String, Drawable> noticeMap = Collections.emptyMap();
    /** Group names by product id, shown under the product name. */
    public Map tagNames = Collections.emptyMap();

    /**
     * Bits in defaults null the matching callback. With defaults 6, a tap in SELECTABLE mode falls
     * back to onItemClick, and in HANDLED mode the action button stays hidden.
     */
    public ExpireAdapter(Function1 onItemClick, Function1 onToggle, Function1 onRestore, Function1 onHandle, int defaults) {
        super(DIFF);
        this.onItemClick = onItemClick;
        this.onToggle = (defaults & 2) != 0 ? null : onToggle;
        this.onRestore = (defaults & 4) != 0 ? null : onRestore;
        this.onHandle = onHandle;
    }

    /**
     * Every row is rebound rather than diffed, because the check box, its checked state, the
     * action button and tap routing all depend on mode and selectedIds, not on the list items.
     */
    public final void applyMode(ExpireListMode mode, Set selectedIds) {
        this.mode = mode;
        this.selectedIds = selectedIds;
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void updateSelection(ExpireListMode mode, Set selectedIds) {
        applyMode(mode, selectedIds);
    }

    /**
     * Needed after assigning noticeMap or tagNames, since writing those fields alone does not
     * redraw rows already on screen.
     */
    public final void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void rebuildRows() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expire_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final LifeRecordItem item = getItem(position);
        Context context = holder.itemView.getContext();
        Product product = item.product;
        // Falls back to a barcode-based name when there is no product or no composed name.
        String name = product == null ? null : DisplayNames.productName(product.name, product.spec, product.manufacturer);
        holder.name.setText(name != null ? name : DisplayNames.barcodeName(item.record.barcode));
        // tagNames maps group ids to names: the row shows the names of the product's groups.
        String tags = product == null || product.groupIds == null ? "" : DisplayNames.groupNames(product.groupIds, tagNames);
        holder.tags.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tags.setText(tags);
        Drawable thumb = noticeMap.get(item.record.barcode);
        holder.thumb.setImageDrawable(thumb);
        holder.thumb.setVisibility(thumb == null ? View.GONE : View.VISIBLE);
        holder.expire.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.record.expireDate)));
        // floorDiv rounds toward negative infinity. An expiry one millisecond before today's start
        // gives -1, shown as 1 day overdue. An expiry at 23:00 tomorrow gives 47 hours, or 1 day
        // left.
        long days = Math.floorDiv(item.record.expireDate - startOfToday(), DAY_MS);
        holder.daysLeft.setText(days < 0 ? context.getString(R.string.expire_days_overdue_fmt, -days)
                : context.getString(R.string.expire_days_left_fmt, days));
        // Overdue is red, 0 to 7 days orange, 8 to 30 yellow, and anything later the secondary
        // text colour.
        holder.daysLeft.setTextColor(context.getColor(days < 0 ? R.color.expire_red : days <= 7 ? R.color.expire_orange
                : days <= 30 ? R.color.expire_yellow : R.color.text_secondary));
        holder.quantity.setText(context.getString(R.string.price_advice_pieces_fmt, item.totalQuantity));
        boolean selectable = mode == ExpireListMode.SELECTABLE;
        holder.check.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // A merged row is checked only when all its batch ids are selected. The isEmpty test
        // matters because containsAll of an empty list is true.
        holder.check.setChecked(selectable && !item.originalRecordIds.isEmpty() && selectedIds.containsAll(item.originalRecordIds));
        // The listener keeps the mode read at this bind, which is why mode changes rebind every
        // row.
        holder.itemView.setOnClickListener(v -> {
            if (selectable && onToggle != null) {
                onToggle.invoke(item);
            } else {
                onItemClick.invoke(item);
            }
        });
        boolean handled = mode == ExpireListMode.HANDLED;
        Function1 action = handled ? onRestore : onHandle;
        // Hidden while selecting, and when the mode's callback was left out.
        holder.action.setVisibility(action == null || selectable ? View.GONE : View.VISIBLE);
        holder.action.setText(handled ? R.string.shelf_life_restore : R.string.shelf_life_handle_action);
        holder.action.setOnClickListener(v -> action.invoke(item));
    }

    /**
     * Uses the device's default time zone. It runs on every bind, so rows bound after midnight
     * count days from the new day.
     */
    private static long startOfToday() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** One batch row of item_expire_record. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;
        public final TextView tags;
        public final TextView expire;
        public final TextView daysLeft;
        public final TextView quantity;
        public final CheckBox check;
        public final TextView action;

        public RowHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_expire_thumb);
            name = view.findViewById(R.id.tv_expire_name);
            tags = view.findViewById(R.id.tv_expire_tags);
            expire = view.findViewById(R.id.tv_expire_date);
            daysLeft = view.findViewById(R.id.tv_expire_days_left);
            quantity = view.findViewById(R.id.tv_expire_quantity);
            check = view.findViewById(R.id.cb_expire_select);
            action = view.findViewById(R.id.btn_expire_action);
        }
    }
}
