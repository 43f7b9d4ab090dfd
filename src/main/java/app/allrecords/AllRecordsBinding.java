/*
 * Holds the root layout and the all-records screen's views as final fields, each set once by the
 * constructor; apart from root the views are typed Object, so a caller must cast each to its view
 * class before use.
 */
package app.allrecords;

import android.widget.LinearLayout;

/** View binding of fragment_all_records.xml (stock-in records by week and day). */
public final class AllRecordsBinding {
    /**
     * root is the only field with a concrete view type.
     */
    public final LinearLayout root;
    public final Object appBar;
    public final Object ivSummaryArrow;
    public final Object layoutEmpty;
    public final Object layoutTotalEntry;
    public final Object rvRecords;
    public final Object tvBarcodeCount;
    public final Object tvTotalQuantity;
    public final Object tvScanCount;
    public final Object tvMonth;
    public final Object vpWeeks;

    /**
     * Parameters map one-to-one onto the same-named fields in declaration order; nothing is
     * checked, so a null argument leaves its field null.
     */
    public AllRecordsBinding(LinearLayout root, Object appBar, Object ivSummaryArrow, Object layoutEmpty,
                             Object layoutTotalEntry, Object rvRecords, Object tvBarcodeCount, Object tvTotalQuantity,
                             Object tvScanCount, Object tvMonth, Object vpWeeks) {
        this.root = root;
        this.appBar = appBar;
        this.ivSummaryArrow = ivSummaryArrow;
        this.layoutEmpty = layoutEmpty;
        this.layoutTotalEntry = layoutTotalEntry;
        this.rvRecords = rvRecords;
        this.tvBarcodeCount = tvBarcodeCount;
        this.tvTotalQuantity = tvTotalQuantity;
        this.tvScanCount = tvScanCount;
        this.tvMonth = tvMonth;
        this.vpWeeks = vpWeeks;
    }
}
