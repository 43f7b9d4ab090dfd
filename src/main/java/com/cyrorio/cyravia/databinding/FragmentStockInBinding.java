/*
 * Binds the stock tab's layout. inflate inflates fragment_stock_in, and the private constructor
 * looks up each child view by id starting from the CoordinatorLayout root. The empty-state
 * container and its text are grouped into the nested EmptyState. No lookup is checked, so a field
 * is null when its id is absent from the inflated tree. The constructor is private and no bind
 * method exists, so instances come only from inflate.
 */
package com.cyrorio.cyravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of fragment_stock_in.xml (the stock tab). */
public final class FragmentStockInBinding {
    /** The empty-state block of the records list. */
    public static final class EmptyState {
        /**
         * Both EmptyState views are looked up from the outer root, not from this LinearLayout, so
         * tv_empty is found wherever it sits in the tree.
         */
        public final LinearLayout root;
        public final TextView tvEmpty;

        EmptyState(LinearLayout root, TextView tvEmpty) {
            this.root = root;
            this.tvEmpty = tvEmpty;
        }
    }

    /**
     * Root of the inflated tree; every other field is a descendant found from it.
     */
    public final CoordinatorLayout root;
    public final FloatingActionButton fabScan;
    public final ImageView ivSummaryArrow;
    public final EmptyState layoutEmpty;
    public final FrameLayout layoutSegment;
    public final ConstraintLayout layoutTotalEntry;
    public final RecyclerView rvRecords;
    public final TextView tvHeaderTime;
    public final TextView tvSegmentIn;
    public final TextView tvSegmentOut;
    public final TextView tvStatLabelScanCount;
    public final TextView tvStatLabelTotal;
    public final TextView tvViewAll;
    public final View viewSegmentPill;
    public final TextView tvSummary;
    public final TextView tvScanCount;
    public final TextView tvBarcodeCount;
    public final TextView tvTotalQuantity;
    public final FrameLayout containerRecordsAd;

    private FragmentStockInBinding(CoordinatorLayout root) {
        this.root = root;
        fabScan = root.findViewById(R.id.fab_scan);
        ivSummaryArrow = root.findViewById(R.id.iv_summary_arrow);
        // The lookups are cast to LinearLayout and TextView by the constructor's parameter types,
        // so a view of another type under either id fails with ClassCastException here.
        layoutEmpty = new EmptyState(root.findViewById(R.id.layout_empty), root.findViewById(R.id.tv_empty));
        layoutSegment = root.findViewById(R.id.layout_segment);
        layoutTotalEntry = root.findViewById(R.id.layout_total_entry);
        rvRecords = root.findViewById(R.id.rv_records);
        tvHeaderTime = root.findViewById(R.id.tv_header_time);
        tvSegmentIn = root.findViewById(R.id.tv_segment_in);
        tvSegmentOut = root.findViewById(R.id.tv_segment_out);
        tvStatLabelScanCount = root.findViewById(R.id.tv_stat_label_scan_count);
        tvStatLabelTotal = root.findViewById(R.id.tv_stat_label_total);
        tvViewAll = root.findViewById(R.id.tv_view_all);
        viewSegmentPill = root.findViewById(R.id.view_segment_pill);
        tvSummary = root.findViewById(R.id.tv_summary);
        tvScanCount = root.findViewById(R.id.tv_scan_count);
        tvBarcodeCount = root.findViewById(R.id.tv_barcode_count);
        tvTotalQuantity = root.findViewById(R.id.tv_total_quantity);
        containerRecordsAd = root.findViewById(R.id.container_records_ad);
    }

    public static FragmentStockInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new layout root,
        // which is why the next line picks the child instead.
        View view = inflater.inflate(R.layout.fragment_stock_in, parent, attachToParent);
        // When attached, the inflated root was appended last, so with 2 earlier children it is
        // getChildAt(2); parent must then be non-null. When not attached, the returned view is the
        // root itself.
        return new FragmentStockInBinding((CoordinatorLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }
}
