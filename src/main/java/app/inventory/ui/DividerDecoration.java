/*
 * Paints one drawable between neighbouring rows of a RecyclerView. It is placed in the vertical
 * space between a row's bottom and the batch number view of the row after it. A pair of rows with
 * no positive space between them gets no divider.
 */
package app.inventory.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ListDecoration;
import com.cyrorio.cyravia.R;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends ListDecoration {

    /**
     * Its intrinsic height sets the drawn height, and its bounds are reset for each pair before
     * drawing, so one instance serves every row.
     */
    public final Drawable divider;


    public DividerDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    // draws the divider centred in the gap between a row and the batch number of the next row
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(state, "state");
        // Stops one short of the last child because each pass reads a child and the next one, so
        // with zero or one child nothing is drawn.
        int count = recyclerView.getChildCount() - 1;

        for (int idx = 0; idx < count; idx++) {
            View child = recyclerView.getChildAt(idx);
            if (child != null) {
                View child1 = recyclerView.getChildAt(idx + 1);
                if (child1 != null) {
                    View batchView = child1.findViewById(R.id.tv_batch_no);
                    // The batch view's top is added as an offset inside the next row; if that row
                    // has no such view the offset is zero and the row's own top is used.
                    int y1 = child1.getTop() + (batchView != null ? batchView.getTop() : 0);
                    int bottom = child.getBottom();
                    int gap = y1 - bottom;
                    if (gap > 0) {
                        Drawable divider = this.divider;
                        int height = divider.getIntrinsicHeight();
                        int bottom1 = child.getBottom();
                        // Centres the divider in the gap: bottom 100, next-row mark 140 and height
                        // 2 give gap 40, so the top is 100 + 19 = 119 and the bottom 121.
                        int top = (gap - height) / 2 + bottom1;
                        int left = child.getLeft();
                        int height1 = top + height;
                        int right = child.getRight();
                        divider.setBounds(left, top, right, height1);
                        divider.draw(canvas);
                    }
                }
            }
        }
    }
}
