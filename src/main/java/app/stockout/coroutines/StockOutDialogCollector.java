/*
 * Reacts to each emitted value: with action 0 it shows an over-stock confirmation dialog,
 * otherwise a toast whose text comes from an integer value. emit does its work at once and returns
 * Unit.INSTANCE without suspending.
 */
package app.stockout.coroutines;

import android.widget.Toast;

import app.common.AppUtils;
import app.inventory.OverStock;
import app.shelflife.DeferredActionRunner;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 在收集到UI事件时显示确认对话框或消息
 *
 */
public final class StockOutDialogCollector implements FlowCollector {
    public final StockOutScanFragment fragment;
    public final int action;

    public StockOutDialogCollector(StockOutScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object p, Continuation p2) {
        switch (action) {
            case 0:
                OverStock overStockProduct = (OverStock) p;
                // The message arguments are productName, bookStock and outQty in that order; a
                // DeferredActionRunner built with 13 and the OverStock is passed with the confirm
                // label, and 224 is passed through as the last argument.
                AppUtils.showConfirmDialog(fragment.requireContext(), R.string.stock_out_over_title, R.string.stock_out_over_message,
                        new DeferredActionRunner(fragment, 13, overStockProduct), R.string.stock_out_over_confirm, 0, 0, null, false,
                        l5.k_2.S(new Object[]{overStockProduct.productName, overStockProduct.bookStock, overStockProduct.outQty}), 224);
                break;
            default:
                // The value must be a Number, or the cast throws ClassCastException; duration 0 is
                // Toast.LENGTH_SHORT.
                int messageRes = ((Number) p).intValue();
                String message = fragment.p(messageRes);
                Toast.makeText(fragment.requireContext(), message, 0).show();
        }
        return Unit.INSTANCE;
    }

}
