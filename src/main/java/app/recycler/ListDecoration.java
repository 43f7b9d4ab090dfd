package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** AndroidX {@link RecyclerView.ItemDecoration} under the name its decorations extend. */
public abstract class ListDecoration extends RecyclerView.ItemDecoration {
}
