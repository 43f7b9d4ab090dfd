/*
 * Holds the product detail screen's views in final fields, each set once from the matching
 * constructor parameter with no checks. The getters return those same view objects under a second
 * set of names, so a change made through a getter shows on the view the field holds. Several
 * getters map onto fields whose names suggest another role, so go by each getter's body and not
 * its name.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.ui.inventory.CoverageRingView;

/** View binding of the layout fragment_product_detail: its root and the views the code looks up. */
public final class ProductDetailBinding {
    public final LinearLayout root;
    /**
     * Of the eight button fields, every one except btnSupplement has no getter, and the same holds
     * for layoutDetailBottom; code reaches them only through these fields.
     */
    public final TextView btnBatchEmptyAdd;
    public final TextView btnBatchViewAll;
    public final TextView btnBottomAddBatch;
    public final TextView btnBottomAdjust;
    public final ImageView btnDetailBack;
    public final ImageView btnDetailEdit;
    public final ImageView btnStockLedger;
    public final TextView btnSupplement;
    public final ImageView ivDetailThumb;
    public final LinearLayout layoutBatchEmpty;
    public final LinearLayout layoutDetailBottom;
    public final LinearLayout layoutExpiringLegend;
    public final LinearLayout layoutExpiringRow;
    public final FlexboxLayout layoutGroupTags;
    public final CoverageRingView ringCoverage;
    public final RecyclerView rvBatches;
    public final TextView tvBatchCount;
    public final TextView tvCoveragePercent;
    public final TextView tvDetailBarcode;
    public final TextView tvDetailGroups;
    public final TextView tvDetailLowStock;
    public final TextView tvDetailManufacturer;
    public final TextView tvDetailMemo;
    public final TextView tvDetailName;
    public final TextView tvDetailNearExpiry;
    public final TextView tvDetailPrice;
    public final TextView tvDetailShelfLife;
    public final TextView tvDetailSpec;
    public final TextView tvDetailTotal;
    public final TextView tvExpiringValue;
    public final TextView tvExpiringWindow;
    public final TextView tvMonitoredValue;
    public final TextView tvUnmonitoredValue;

    /**
     * Parameters come root first, then in alphabetical order of field name. Many neighbours share
     * the TextView or ImageView type, so a call that swaps two of them still compiles and binds
     * each field to the wrong view.
     */
    public ProductDetailBinding(LinearLayout root, TextView btnBatchEmptyAdd, TextView btnBatchViewAll, TextView btnBottomAddBatch, TextView btnBottomAdjust, ImageView btnDetailBack, ImageView btnDetailEdit, ImageView btnStockLedger, TextView btnSupplement, ImageView ivDetailThumb, LinearLayout layoutBatchEmpty, LinearLayout layoutDetailBottom, LinearLayout layoutExpiringLegend, LinearLayout layoutExpiringRow, FlexboxLayout layoutGroupTags, CoverageRingView ringCoverage, RecyclerView rvBatches, TextView tvBatchCount, TextView tvCoveragePercent, TextView tvDetailBarcode, TextView tvDetailGroups, TextView tvDetailLowStock, TextView tvDetailManufacturer, TextView tvDetailMemo, TextView tvDetailName, TextView tvDetailNearExpiry, TextView tvDetailPrice, TextView tvDetailShelfLife, TextView tvDetailSpec, TextView tvDetailTotal, TextView tvExpiringValue, TextView tvExpiringWindow, TextView tvMonitoredValue, TextView tvUnmonitoredValue) {
        this.root = root;
        this.btnBatchEmptyAdd = btnBatchEmptyAdd;
        this.btnBatchViewAll = btnBatchViewAll;
        this.btnBottomAddBatch = btnBottomAddBatch;
        this.btnBottomAdjust = btnBottomAdjust;
        this.btnDetailBack = btnDetailBack;
        this.btnDetailEdit = btnDetailEdit;
        this.btnStockLedger = btnStockLedger;
        this.btnSupplement = btnSupplement;
        this.ivDetailThumb = ivDetailThumb;
        this.layoutBatchEmpty = layoutBatchEmpty;
        this.layoutDetailBottom = layoutDetailBottom;
        this.layoutExpiringLegend = layoutExpiringLegend;
        this.layoutExpiringRow = layoutExpiringRow;
        this.layoutGroupTags = layoutGroupTags;
        this.ringCoverage = ringCoverage;
        this.rvBatches = rvBatches;
        this.tvBatchCount = tvBatchCount;
        this.tvCoveragePercent = tvCoveragePercent;
        this.tvDetailBarcode = tvDetailBarcode;
        this.tvDetailGroups = tvDetailGroups;
        this.tvDetailLowStock = tvDetailLowStock;
        this.tvDetailManufacturer = tvDetailManufacturer;
        this.tvDetailMemo = tvDetailMemo;
        this.tvDetailName = tvDetailName;
        this.tvDetailNearExpiry = tvDetailNearExpiry;
        this.tvDetailPrice = tvDetailPrice;
        this.tvDetailShelfLife = tvDetailShelfLife;
        this.tvDetailSpec = tvDetailSpec;
        this.tvDetailTotal = tvDetailTotal;
        this.tvExpiringValue = tvExpiringValue;
        this.tvExpiringWindow = tvExpiringWindow;
        this.tvMonitoredValue = tvMonitoredValue;
        this.tvUnmonitoredValue = tvUnmonitoredValue;
    }

    // The names the detail collector (SuspendResumeLambda kind 7) reads.
    public ImageView getProductImage() { return ivDetailThumb; }
    /**
     * Each getter returns its field directly, with no lookup, so a getter returns null only if the
     * constructor was given null.
     */
    public TextView getNameText() { return tvDetailName; }
    public TextView getBarcodeText() { return tvDetailBarcode; }
    public FlexboxLayout getGroupChips() { return layoutGroupTags; }
    /**
     * Returns the ring view typed as CoverageRingView, not a progress bar.
     */
    public CoverageRingView getCoverageProgress() { return ringCoverage; }
    public TextView getCoverageText() { return tvCoveragePercent; }
    public TextView getTotalCountText() { return tvDetailTotal; }
    public TextView getMonitoredCountText() { return tvMonitoredValue; }
    public TextView getUnmonitoredCountText() { return tvUnmonitoredValue; }
    public TextView getExpiringCountText() { return tvExpiringValue; }
    public TextView getExpiringWindowText() { return tvExpiringWindow; }
    /**
     * Returns the expiring row layout. getBadgeRow below returns the legend layout, which is a
     * different view.
     */
    public LinearLayout getExpiringBadge() { return layoutExpiringRow; }
    /**
     * Returns btnSupplement, a button field, so text or visibility set through the badge name
     * changes that button.
     */
    public TextView getUnmonitoredBadge() { return btnSupplement; }
    public LinearLayout getBadgeRow() { return layoutExpiringLegend; }
    public TextView getBatchCountText() { return tvBatchCount; }
    public RecyclerView getBatchList() { return rvBatches; }
    public LinearLayout getBatchEmpty() { return layoutBatchEmpty; }
    /**
     * Returns root itself, so hiding the content hides the whole layout rather than one section of
     * it.
     */
    public LinearLayout getContent() { return root; }
    public TextView getGroupsText() { return tvDetailGroups; }
    /**
     * Kind text written here goes into the memo view, and getBrandText below writes into the
     * manufacturer view; there are no separate kind or brand views.
     */
    public TextView getKindText() { return tvDetailMemo; }
    public TextView getBrandText() { return tvDetailManufacturer; }
    public TextView getSpecText() { return tvDetailSpec; }
    public TextView getPriceText() { return tvDetailPrice; }
    public TextView getShelfLifeText() { return tvDetailShelfLife; }
    public TextView getNearExpiryText() { return tvDetailNearExpiry; }
    public TextView getLowStockText() { return tvDetailLowStock; }
}
