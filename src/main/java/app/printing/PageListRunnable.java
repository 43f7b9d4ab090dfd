package app.printing;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;

import java.util.List;

/**
 * Posted to the pager once it is laid out: hands the rendered page bitmaps to the preview adapter,
 * sized to the pager width, and refreshes the page indicator.
 */
public final class PageListRunnable implements Runnable {
    public final PrintPreviewFragment fragment;
    public final List pages;
    public final ViewPager2 pager;
    public final int kind;

    public PageListRunnable(PrintPreviewFragment fragment, List pages, ViewPager2 pager, int kind) {
        this.fragment = fragment;
        this.pages = pages;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PreviewPageAdapter adapter = fragment.pageAdapter;
        adapter.pageWidth = pager.getWidth();
        adapter.pages = pages;
        adapter.notifyDataSetChanged();
        PrintPreviewFragment.updatePageIndicator(fragment);
    }
}
