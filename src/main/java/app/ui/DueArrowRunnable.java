package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;

/**
 * Posted after a due-count tile is bound: moves the arrow so it sits gapDp after the end of the
 * (centred) count text, whatever the number's width.
 */
public final class DueArrowRunnable implements Runnable {

    public final ShelfLifeCalendarFragment fragment;
    public final ImageView arrow;
    public final TextView countView;
    public final int gapDp;

    public DueArrowRunnable(ShelfLifeCalendarFragment fragment, ImageView arrow, TextView countView, int gapDp) {
        this.fragment = fragment;
        this.arrow = arrow;
        this.countView = countView;
        this.gapDp = gapDp;
    }

    @Override
    public final void run() {
        // The tile may be gone when the post runs.
        if (!this.fragment.isAdded()) {
            return;
        }
        float textWidth = this.countView.getPaint().measureText(this.countView.getText().toString());
        float textEnd = this.countView.getLeft() + (this.countView.getWidth() + textWidth) / 2f;
        float gap = this.gapDp * this.arrow.getResources().getDisplayMetrics().density;
        this.arrow.setTranslationX(textEnd + gap - this.arrow.getLeft());
    }
}
