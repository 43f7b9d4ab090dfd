/*
 * Spaces the items of a three-column grid: inner edges get half the spacing from each side, while
 * outer columns and the first row get none.
 */
package app.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网格项间距：3 列
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) { this.spacing = spacing; }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position; outRect is then left exactly as it was passed
        // in.
        if (position == -1) return;

        // E.g. with spacing 16, position 4 is column 1 with left 8, right 8 and top 16, and
        // position 0 gets left 0, right 8 and top 0. bottom is never set.
        int column = position % 3;
        outRect.left = column == 0 ? 0 : spacing / 2;
        outRect.right = column == 2 ? 0 : spacing / 2;
        outRect.top = position < 3 ? 0 : spacing;
    }
}
