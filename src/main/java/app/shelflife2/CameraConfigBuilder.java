/*
 * A list adapter for StockLifeRecord rows. Each bound row shows the expiry date, a days-left or
 * days-overdue count measured from the start of today, and the quantity. DIFF lets ListAdapter
 * match old and new rows by record id and redraw only rows whose contents changed. Holder looks up
 * the three text views once and hides the row's select box, thumbnail, tags and action button.
 */
package app.shelflife2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.StockLifeRecord;
import app.media.DateUtils;
import com.cyrorio.cyravia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Batches of one product in the shelf-life monitor dialog: expiry date, days left and quantity,
 * in the order the query gives them. {@link #DEFAULT_MODE} is the only mode.
 */
public final class CameraConfigBuilder extends ListAdapter<StockLifeRecord, CameraConfigBuilder.Holder> {
    public static final int DEFAULT_MODE = 0;
    public static final DiffUtil.ItemCallback<StockLifeRecord> DIFF = new DiffUtil.ItemCallback<StockLifeRecord>() {
        @Override
        public boolean areItemsTheSame(StockLifeRecord oldItem, StockLifeRecord newItem) {
            // Matching by id means a batch whose quantity or date changes is updated in place
            // rather than removed and inserted again.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(StockLifeRecord oldItem, StockLifeRecord newItem) {
            // Whether a row is redrawn depends entirely on StockLifeRecord.equals.
            return oldItem.equals(newItem);
        }
    };

    public final int mode;

    public CameraConfigBuilder(int mode) {
        super(DIFF);
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expire_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StockLifeRecord record = getItem(position);
        Context context = holder.itemView.getContext();
        holder.date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(record.expireDate)));
        // floorDiv rounds down, so any time during yesterday counts as -1 rather than 0. For
        // example, an expiry 1.5 days before today's start gives floorDiv(-129600000, 86400000) =
        // -2.
        long days = Math.floorDiv(record.expireDate - DateUtils.startOfToday(), 86400000L);
        // A negative count is shown with its sign flipped in the overdue text, and zero falls into
        // the days-left text.
        holder.daysLeft.setText(days < 0 ? context.getString(R.string.expire_days_overdue_fmt, -days)
                : context.getString(R.string.expire_days_left_fmt, days));
        holder.quantity.setText(context.getString(R.string.price_advice_pieces_fmt, record.quantity));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView daysLeft;
        public final TextView quantity;

        public Holder(View view) {
            super(view);
            date = view.findViewById(R.id.tv_expire_date);
            daysLeft = view.findViewById(R.id.tv_expire_days_left);
            quantity = view.findViewById(R.id.tv_expire_quantity);
            // The layout is shared with other expiry lists, so the controls these rows do not use
            // are taken out of the layout with GONE.
            view.findViewById(R.id.cb_expire_select).setVisibility(View.GONE);
            view.findViewById(R.id.iv_expire_thumb).setVisibility(View.GONE);
            view.findViewById(R.id.tv_expire_tags).setVisibility(View.GONE);
            view.findViewById(R.id.btn_expire_action).setVisibility(View.GONE);
        }
    }
}
