package app.ui.recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** AndroidX {@link RecyclerView.ViewHolder} under the name its view holders extend. */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) { super(itemView); }
}
