package shelflife;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

/**
 * The query list's footer: one text row (loading, or the end of the list) while status holds a
 * string resource, no row while it is null. Whoever sets status notifies the row change.
 */
public final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Integer status;

    @Override
    public int getItemCount() {
        return status != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        int pad = parent.getResources().getDimensionPixelSize(R.dimen.space_2);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(parent.getContext().getColor(R.color.text_secondary));
        return new RecyclerView.ViewHolder(text) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (status != null) {
            ((TextView) holder.itemView).setText(status);
        }
    }
}
