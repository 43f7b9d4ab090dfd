/*
 * Scrolls the outer NestedScrollView back to x 0 and down to the vertical offset that
 * offsetFromRoot gives for one RecyclerView item. Action 0 is the first attempt: if the item has
 * no laid-out view yet, it scrolls the list to that position and posts a copy of itself with
 * action 1. Action 1 repeats the lookup once and gives up silently if the view or offset is still
 * missing, so there is at most one retry.
 */
package app.shelflife;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding2.ScreenBinding;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemRunnable implements Runnable {
    public final int action;
    public final RecyclerView recyclerView;
    public final int position;
    public final AllShelfLifeFragment fragment;

    /**
     * Note the argument order: list, position, fragment, then action code.
     */
    public ScrollToItemRunnable(RecyclerView recyclerView, int i, AllShelfLifeFragment allShelfLifeFragment, int i2) {
        this.action = i2;
        this.recyclerView = recyclerView;
        this.position = i;
        this.fragment = allShelfLifeFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        RecyclerView recyclerView = this.recyclerView;
        int i2 = this.position;
        AllShelfLifeFragment allShelfLifeFragment = this.fragment;
        switch (i) {
            case 0:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View viewB = layoutManager != null ? layoutManager.findViewByPosition(i2) : null;
                if (viewB != null) {
                    Number offset = allShelfLifeFragment.offsetFromRoot(viewB);
                    // A null offset ends the run here, without any retry.
                    if (offset != null) {
                        int iIntValue = offset.intValue();
                        ScreenBinding screenBinding = allShelfLifeFragment.binding;
                        Intrinsics.checkNotNull(screenBinding);
                        NestedScrollView pagerContainer = (NestedScrollView) screenBinding.pagerContainer;
                        // smoothScrollBy takes deltas, so subtracting the current scroll makes the
                        // target absolute. For example, scrollY 200 and an offset of 650 scrolls
                        // down by 450.
                        pagerContainer.smoothScrollBy(0 - pagerContainer.getScrollX(), iIntValue - pagerContainer.getScrollY());
                        break;
                    }
                } else {
                    // Item not laid out yet: bring it into the list first, then retry once
                    recyclerView.scrollToPosition(i2);
                    // Posting runs the second lookup on a later pass of the main-thread queue,
                    // after the scroll request. The retry uses action 1, which never posts again.
                    recyclerView.post(new ScrollToItemRunnable(recyclerView, i2, allShelfLifeFragment, 1));
                    break;
                }
                break;
            default:
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                // Unlike action 0, a missing layout manager, view or offset simply ends the run.
                if (layoutManager2 != null) {
                    View viewB2 = layoutManager2.findViewByPosition(i2);
                    if (viewB2 != null) {
                        Number offset2 = allShelfLifeFragment.offsetFromRoot(viewB2);
                        if (offset2 != null) {
                            int iIntValue2 = offset2.intValue();
                            ScreenBinding screenBinding2 = allShelfLifeFragment.binding;
                            Intrinsics.checkNotNull(screenBinding2);
                            NestedScrollView pagerContainer2 = (NestedScrollView) screenBinding2.pagerContainer;
                            pagerContainer2.smoothScrollBy(0 - pagerContainer2.getScrollX(), iIntValue2 - pagerContainer2.getScrollY());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
