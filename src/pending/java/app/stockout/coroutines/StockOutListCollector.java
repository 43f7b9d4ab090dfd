/*
 * Collector for two flows of the stock-out scan fragment, with the constructor's argument order
 * fixing the action. Action 0 hands each emitted list to adapter.r and shows the empty state only
 * in manual-only mode with an empty list. Action 1 takes a scanned barcode, plays scan feedback,
 * marks it highlighted in the adapter and scrolls the list to the first entry with that barcode.
 */
package app.stockout.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import app.inventory.ProductItem;
import app.scan.ScanProductAdapter;
import app.shared.FocusHolder;
import app.shared.ScanFeedback;

import binding2.StateEmptyBinding;

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 出库扫描页的流收集器：
 *  0 提交列表并切换空状态，其余处理扫到的条码并滚动到对应条目
 */
public final class StockOutListCollector implements FlowCollector {
  public  final  StockOutScanFragment fragment;
    public final ScanProductAdapter adapter;
    public final int action;

    /**
     * Adapter first selects action 0, the list branch.
     */
    public StockOutListCollector(ScanProductAdapter adapter, StockOutScanFragment fragment) {
        this.action = 0;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    /**
     * Fragment first selects action 1, the barcode branch.
     */
    public StockOutListCollector(StockOutScanFragment fragment, ScanProductAdapter adapter) {
        this.action = 1;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object emit(Object p, Continuation p2) {
        switch (this.action) {
            case 0:
                adapter.r((List) p);
                FocusHolder fragmentStockOutScanBinding = fragment.binding;
                Intrinsics.checkNotNull(fragmentStockOutScanBinding);
               boolean z = fragment.getViewModel().manualOnly && ((List) p).isEmpty();
                ((StateEmptyBinding) fragmentStockOutScanBinding.emptyState).root.setVisibility(z ? 0 : 8);
                break;
            default:
              String barcode = (String) p;
                ScanFeedback scanFeedback = fragment.scanFeedback;
                // scanFeedback must be assigned before any barcode is emitted, or this throws
                // UninitializedPropertyAccessException.
                if (scanFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanFeedback");
                    throw null;
                }
                scanFeedback.play();
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                // The highlight is set even when no entry matches.
                adapter.highlightedBarcode = barcode;
                // Linear search over adapter.d.f, cast to ProductItem, for the first entry whose
                // item barcode equals the scanned one; stockOutScanFragment ends as that index or
                // -1, so entries A, B, C scanned as B give 1.
                Iterator iterator = adapter.d.f.iterator();
                int stockOutScanFragment= 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(((ProductItem) iterator.next()).item.barcode, barcode)) {
                            stockOutScanFragment++;
                        } else {
                            break;
                        }
                    } else {
                        stockOutScanFragment = -1;
                        break;
                    }
                }
                // -1 means no match, so the list is not scrolled.
                if (stockOutScanFragment >= 0) {
                    FocusHolder binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.recyclerView).i0(stockOutScanFragment);
                }
        }
        return Unit.INSTANCE;
    }
}
