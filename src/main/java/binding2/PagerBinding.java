/*
 * Binds the views of a pager screen: a header, summary texts, an image, an empty state, a list and
 * a ViewPager2. Many of these views are exposed a second time under the names other readers use.
 * Each alias is a plain second reference set in the constructor, so it points at the same view
 * object as its general field.
 */
package binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.shared.AppBarBinding;

public final class PagerBinding {
    public final AppBarBinding header;
    public final FrameLayout frameView;
    public final ImageView imageView;
    public final StateEmptyBinding emptyState;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView footerView;
    public final ViewPager2 pager;
    // The stock-out records jobs' names: the empty state, the day's barcode count (tv_day_barcode_count) and quantity (tv_day_goods_count).
    public final LinearLayout emptyText;
    /**
     * Same view as footerView and totalQuantityView; text set through one of these names shows
     * under all three.
     */
    public final TextView totalSkuValueText;
    /**
     * Same view as titleView and manualCountView.
     */
    public final TextView totalOutStockValueText;
    /** frameView (container_records_ad) under the name the records' banner controller reads. */
    public final FrameLayout containerRecordsAd;
    // The stock-out records' collector names (StockOutRecordsCollector): day scan count, barcode count, goods count, month, arrow, total entry, weeks.
    public final TextView rowLayout;
    public final TextView totalQuantityView;
    public final TextView manualCountView;
    public final TextView totalQuantityLabelView;
    public final ImageView ivSummaryArrow;
    public final ConstraintLayout layoutTotalEntry;
    public final ViewPager2 viewPagerBottom;

    /**
     * The leading LinearLayout is not stored.
     */
    public PagerBinding(LinearLayout linearLayout, AppBarBinding header, FrameLayout frameView,
                        ImageView imageView, StateEmptyBinding emptyState, ConstraintLayout contentLayout,
                        RecyclerView listView, TextView footerView, TextView titleView,
                        TextView subtitleView, TextView captionView, ViewPager2 pager) {
        this.header = header;
        this.frameView = frameView;
        this.imageView = imageView;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.pager = pager;
        // emptyState.root is read during construction, so a null emptyState throws a
        // NullPointerException here rather than at first use.
        this.emptyText = emptyState.root;
        this.totalSkuValueText = footerView;
        this.totalOutStockValueText = titleView;
        this.containerRecordsAd = frameView;
        this.rowLayout = subtitleView;
        this.totalQuantityView = footerView;
        this.manualCountView = titleView;
        this.totalQuantityLabelView = captionView;
        this.ivSummaryArrow = imageView;
        this.layoutTotalEntry = contentLayout;
        this.viewPagerBottom = pager;
    }
}
