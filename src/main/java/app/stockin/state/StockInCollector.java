/*
 * Receives flow values and writes them into a StockInFragment's views, with caseIndex choosing how
 * each value is read. Case 0 applies a StockDirection. Case 1 feeds a record list to the adapter
 * and toggles the empty view. Case 2 fills the summary texts from a direction and DayStats pair.
 * Any other index passes a Boolean to the ViewAttachController from getCameraPermission. Every
 * case returns Unit.INSTANCE without suspending.
 */
package app.stockin.state;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.CoroutineDefaults;
import app.media.DateUtils;
import app.media.DayStats;
import app.media.ViewAttachController;
import com.cyrorio.cyravia.databinding.FragmentStockInBinding;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stockin.StockInFragment;

import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StockInCollector implements K5.h_2 {

    /**
     * Fixed per instance; it also fixes the type each incoming value is cast to.
     */
    public final int caseIndex;

    public final StockInFragment fragment;


    public StockInCollector(StockInFragment stockInFragment, int i) {
        this.caseIndex = i;
        this.fragment = stockInFragment;
    }

    @Override
    public final Object b(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.caseIndex;
        StockInFragment stockInFragment = this.fragment;
        switch (i) {
            case 0:
                StockDirection stockDirection = (StockDirection) obj;
                stockInFragment.applyMode(stockDirection);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // adapter must be set before the first list arrives, or an
                // UninitializedPropertyAccessException is thrown.
                Q0.U_2 listAdapter = stockInFragment.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.r(list);
                FragmentStockInBinding fragmentStockInBinding = stockInFragment.binding;
                // binding is re-read and null-checked before each use, so a null binding throws
                // instead of updating a view.
                Intrinsics.checkNotNull(fragmentStockInBinding);
                // 0 and 8 are View.VISIBLE and View.GONE: an empty list shows layoutEmpty and
                // hides rvRecords, and a non-empty one does the reverse.
                fragmentStockInBinding.layoutEmpty.root.setVisibility(list.isEmpty() ? 0 : 8);
                FragmentStockInBinding fragmentStockInBinding2 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding2);
                fragmentStockInBinding2.rvRecords.setVisibility(!list.isEmpty() ? 0 : 8);
                return Unit.INSTANCE;
            case 2:
                k5.e pair = (k5.e) obj;
                // The pair's a must be a StockDirection and b a DayStats.
                StockDirection stockDirection2 = (StockDirection) pair.a;
                DayStats dayStats = (DayStats) pair.b;
                FragmentStockInBinding fragmentStockInBinding3 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding3);
                TextView textView = fragmentStockInBinding3.tvSummary;
                // IN selects today_scanned_count; any other direction selects
                // stock_out_today_count.
                int i2 = stockDirection2 == StockDirection.IN ? R.string.today_scanned_count : R.string.stock_out_today_count;
                int i3 = dayStats.totalQuantity;
                int i4 = dayStats.barcodeCount;
                int i5 = dayStats.scanCount;
                String string = stockInFragment.q(i2, new Object[]{Integer.valueOf(i5)});
                long currentTimeMillis = System.currentTimeMillis();
                // The date comes from the clock at each emission, not from the stats, so the
                // prefix follows the current day.
                String format = DateUtils.monthDayWeekFormat.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                // With scanCount 5 the text reads the formatted date, then " · ", then the string
                // from q for 5.
                textView.setText(format + " · " + string);
                FragmentStockInBinding fragmentStockInBinding4 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding4);
                fragmentStockInBinding4.tvScanCount.setText(String.valueOf(i5));
                FragmentStockInBinding fragmentStockInBinding5 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding5);
                fragmentStockInBinding5.tvBarcodeCount.setText(String.valueOf(i4));
                FragmentStockInBinding fragmentStockInBinding6 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding6);
                // totalQuantity also drives CoroutineDefaults.updateArrow below, along with the
                // arrow and the total entry layout.
                fragmentStockInBinding6.tvTotalQuantity.setText(String.valueOf(i3));
                FragmentStockInBinding fragmentStockInBinding7 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding7);
                ImageView imageView = fragmentStockInBinding7.ivSummaryArrow;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSummaryArrow");
                FragmentStockInBinding fragmentStockInBinding8 = stockInFragment.binding;
                Intrinsics.checkNotNull(fragmentStockInBinding8);
                ConstraintLayout constraintLayout = fragmentStockInBinding8.layoutTotalEntry;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutTotalEntry");
                CoroutineDefaults.updateArrow(imageView, constraintLayout, i3);
                return Unit.INSTANCE;
            // Reached for 3 and any other index. obj must be a Boolean, and getCameraPermission's
            // value must be a ViewAttachController.
            default:
                ((ViewAttachController) stockInFragment.getCameraPermission().getValue()).setExpanded(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
